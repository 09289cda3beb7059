-- Stand-in: o banco Oracle do CADSUS, que não se pode ter aqui. Script do H2 em modo Oracle
-- (MODE=Oracle), rodado por INIT=RUNSCRIPT na URL de FonetizaNomesMain (README), com as tabelas e
-- as colunas que o job lê e grava, e alguns usuários.
CREATE TABLE TM_USUARIO (
    CO_SEQ_USU            NUMBER(10) PRIMARY KEY,
    NO_USUARIO            VARCHAR2(70),
    NO_MAE                VARCHAR2(70),
    NO_PAI                VARCHAR2(70),
    NO_USUARIO_FONETIZADO VARCHAR2(70),
    NO_MAE_FONETIZADO     VARCHAR2(70),
    NO_PAI_FONETIZADO     VARCHAR2(70)
);

CREATE TABLE TB_USUARIO (
    CO_SEQ_USU            NUMBER(10) PRIMARY KEY,
    NO_USUARIO            VARCHAR2(70),
    NO_MAE                VARCHAR2(70),
    NO_PAI                VARCHAR2(70),
    NO_USUARIO_FONETIZADO VARCHAR2(70),
    NO_MAE_FONETIZADO     VARCHAR2(70),
    NO_PAI_FONETIZADO     VARCHAR2(70)
);

INSERT INTO TM_USUARIO (CO_SEQ_USU, NO_USUARIO, NO_MAE, NO_PAI) VALUES (1, 'José da Silva Filho', 'Maria Aparecida da Silva', 'José da Silva');
INSERT INTO TM_USUARIO (CO_SEQ_USU, NO_USUARIO, NO_MAE, NO_PAI) VALUES (2, 'Thiago Mattos', 'Helena Mattos', 'Walter Mattos');
INSERT INTO TM_USUARIO (CO_SEQ_USU, NO_USUARIO, NO_MAE, NO_PAI) VALUES (3, 'Cecília Souza', 'Gisele Souza', 'Luiz Souza');
INSERT INTO TM_USUARIO (CO_SEQ_USU, NO_USUARIO, NO_MAE, NO_PAI) VALUES (4, 'Ana Lima', 'Rita Lima', NULL);

INSERT INTO TB_USUARIO (CO_SEQ_USU, NO_USUARIO, NO_MAE, NO_PAI) VALUES (10, 'Raphael Baptista', 'Kátia Baptista', 'Paulo Baptista');
INSERT INTO TB_USUARIO (CO_SEQ_USU, NO_USUARIO, NO_MAE, NO_PAI) VALUES (11, 'Yara dos Santos', 'Marta dos Santos', 'Dr. João dos Santos Neto');
