-- Sample rows of the stand-in NC database (period 202612): afiliados in oficinas 3 and 5 of two empresas,
-- folio 1001 with 21 debtors, and two pensionados documents.
DELETE FROM NC_DETALLE;
DELETE FROM NC_CABECERA;
INSERT INTO NC_CABECERA VALUES
 (1001, 202612, 0, 3, 76543210, 'K', 'Comercial Los Andes Ltda.', 12, 'Nómina Afiliados', 'Diciembre 2026', '0001001202612', DATE '2027-01-10', 210000, 210000),
 (1002, 202612, 0, 3, 77111222, '3', 'Constructora Sur S.A.', 7, 'Nómina Afiliados', 'Diciembre 2026', '0001002202612', DATE '2027-01-10', 140000, 140000),
 (1003, 202612, 0, 5, 76543210, 'K', 'Comercial Los Andes Ltda.', 13, 'Nómina Afiliados', 'Diciembre 2026', '0001003202612', DATE '2027-01-10', 45000, 45000),
 (1004, 202611, 0, 3, 76543210, 'K', 'Comercial Los Andes Ltda.', 11, 'Nómina Afiliados', 'Noviembre 2026', '0001004202611', DATE '2026-12-10', 10000, 10000),
 (2001, 202612, 1, 0, 70111333, '5', 'Caja de Pensionados', 1, 'Nómina Pensionados', 'Diciembre 2026', '0002001202612', DATE '2027-01-10', 20000, 20000),
 (2002, 202612, 1, 0, 70111333, '5', 'Caja de Pensionados', 2, 'Nómina Pensionados', 'Diciembre 2026', '0002002202612', DATE '2027-01-10', 30000, 30000);
INSERT INTO NC_DETALLE SELECT 1001, X || '.111.111-1', 'Deudor ' || X, 'C-' || (5000 + X), '03/12', 10000
 FROM SYSTEM_RANGE(10, 30);
INSERT INTO NC_DETALLE VALUES
 (1002, '15.222.333-4', 'Olivares Pérez, Ana', 'C-7001', '01/06', 35000),
 (1002, '14.111.222-K', 'Ñandú Rojas, Luis', 'C-7002', '02/06', 35000),
 (1002, '9.876.543-2', 'Ávila Soto, Marta', 'C-7003', '05/10', 35000),
 (1002, '12.345.678-5', 'Nuñez Díaz, Pedro', 'C-7004', '04/12', 35000),
 (1003, '11.222.333-9', 'Fuentes Mora, José', 'C-7101', '06/12', 45000),
 (1004, '11.222.333-9', 'Fuentes Mora, José', 'C-7101', '05/12', 10000),
 (2001, '4.555.666-7', 'Contreras Vega, Rosa', 'P-9001', '02/24', 20000),
 (2002, '5.666.777-8', 'Muñoz Leiva, Jorge', 'P-9002', '10/24', 30000);
