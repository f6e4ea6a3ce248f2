-- STAND-IN for the parking system's database (PARK_DB, SQL Server), which can't run here.
-- Creates, if absent, the few tables the service reads (GER, GF, USTKL, USTKLUSTSATZ) in H2's
-- MSSQLServer mode and fills some devices and tax classes. Run by the PARK_DB connection URL
-- (INIT=RUNSCRIPT); every statement is safe to run again. Rows of GF are added with a SQL shell.
CREATE TABLE IF NOT EXISTS GER (
    GerNr smallint NOT NULL PRIMARY KEY,
    PhNr tinyint,
    GerTyp tinyint,
    GerBez varchar(40),
    IstNichtVorhanden bit,
    Rechnername varchar(40)
);
CREATE TABLE IF NOT EXISTS GF (
    Ztpkt datetime NOT NULL,
    GerNr smallint NOT NULL,
    GfNr smallint NOT NULL,
    IstAbgebrochen bit,
    RechnungsNr int,
    PRIMARY KEY (Ztpkt, GerNr, GfNr)
);
CREATE TABLE IF NOT EXISTS USTKL (
    UstklNr tinyint NOT NULL PRIMARY KEY,
    UstklBez varchar(40)
);
CREATE TABLE IF NOT EXISTS USTKLUSTSATZ (
    UstklNr tinyint NOT NULL,
    UstSatz decimal(5, 2) NOT NULL,
    WirdVerwendet bit,
    PRIMARY KEY (UstklNr, UstSatz)
);
MERGE INTO GER KEY (GerNr) VALUES (1, 1, 1, 'Entrada Principal', 0, 'PL-ENT01');
MERGE INTO GER KEY (GerNr) VALUES (101, 1, 5, 'Cajero 1', 0, 'PL-CAJ01');
MERGE INTO GER KEY (GerNr) VALUES (102, 1, 5, 'Cajero 2', 0, 'PL-CAJ02');
MERGE INTO USTKL KEY (UstklNr) VALUES (1, 'IVA 19%');
MERGE INTO USTKL KEY (UstklNr) VALUES (2, 'Exento');
MERGE INTO USTKLUSTSATZ KEY (UstklNr, UstSatz) VALUES (1, 16.00, 0);
MERGE INTO USTKLUSTSATZ KEY (UstklNr, UstSatz) VALUES (1, 19.00, 1);
MERGE INTO USTKLUSTSATZ KEY (UstklNr, UstSatz) VALUES (2, 0.00, 1);
