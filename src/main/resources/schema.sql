-- The project's own tables, as the SQL of IDataMapper names them (Oracle dialect; H2 in Oracle mode runs it here).

CREATE SEQUENCE CHINT_MATERIAL_SEQ START WITH 1 INCREMENT BY 1;

CREATE TABLE CHINT_MATERIAL (
    "Code"          NUMBER(10),
    "PmpcCode"      VARCHAR2(100),
    "GoodsCode"     VARCHAR2(100),
    "GoodsName"     VARCHAR2(200),
    "UnitCode"      VARCHAR2(50),
    "CompanyCode"   VARCHAR2(50),
    "BpNo"          VARCHAR2(100),
    "Spec"          VARCHAR2(200),
    "TeRe"          VARCHAR2(1000),
    "State"         VARCHAR2(50),
    "PUID"          VARCHAR2(50),
    "Condition"     VARCHAR2(50),
    P_STATUS        VARCHAR2(10),
    "Time"          DATE,
    "Specification" VARCHAR2(1000),
    "Info"          VARCHAR2(4000)
);

CREATE TABLE CHINT_PM_PROJECT (
    PROJECTNAME    VARCHAR2(200),
    PROJECTNO      VARCHAR2(100),
    PROJECTSTATE   VARCHAR2(50),
    WBSNAME        VARCHAR2(200),
    WBSNO          VARCHAR2(100),
    NETWORKNO      VARCHAR2(100),
    NETWORKNAME    VARCHAR2(200),
    DELIVERYDATE   VARCHAR2(50),
    "NUMBER"       VARCHAR2(50),
    FACTORY        VARCHAR2(50),
    STATE          VARCHAR2(50),
    PROJECTMANAGER VARCHAR2(100),
    PROJECTSOURCE  VARCHAR2(100),
    USERINDUSTRY   VARCHAR2(100),
    "projectYN"    VARCHAR2(10),
    "planYN"       VARCHAR2(10),
    ISIMPORTANT    VARCHAR2(10),
    "DATE"         DATE
);

CREATE TABLE CHINT_PM_TASK (
    NETWORKNO  VARCHAR2(100),
    ACTIVENAME VARCHAR2(200),
    ACTIVENO   VARCHAR2(100),
    PLANSSTART VARCHAR2(50),
    PLANSEND   VARCHAR2(50)
);

CREATE TABLE CHINT_PM_PRODUCT (
    NETWORKNO    VARCHAR2(100),
    MATERIALNO   VARCHAR2(100),
    MATERIALNAME VARCHAR2(200),
    SITE         VARCHAR2(100),
    TANKNO       VARCHAR2(100),
    UNIT         VARCHAR2(20),
    QUANTITY     VARCHAR2(50),
    FACTORYNO    VARCHAR2(100)
);

CREATE TABLE UNV8_PART_RESERVE (
    UNV8_PROJECT_ID        VARCHAR2(100),
    UNV8_EFFECTIVE_PROCESS VARCHAR2(100),
    UNV8_EFFECTIVE_DATE    VARCHAR2(50),
    UNV8_GDP_ID            VARCHAR2(100),
    UNV8_EXPIRATION_DATE   VARCHAR2(50),
    UNV8_STATUS            NUMBER(2)
);

CREATE TABLE UNV8_CATEGORY_SET (
    UNV8_PROJECT_ID        VARCHAR2(100),
    UNV8_EFFECTIVE_PROCESS VARCHAR2(100),
    UNV8_EFFECTIVE_DATE    VARCHAR2(50),
    UNV8_GDP_ID            VARCHAR2(100),
    UNV8_EXPIRATION_DATE   VARCHAR2(50),
    UNV8_STATUS            NUMBER(2)
);

CREATE TABLE "CHINT_ QUOTATION_TITLE_TEMPLATE" (
    "technical"      VARCHAR2(100),
    "factory"        VARCHAR2(50),
    "proname"        VARCHAR2(200),
    "tennumber"      VARCHAR2(100),
    "promanager"     VARCHAR2(100),
    "quantity"       VARCHAR2(50),
    "tramodel"       VARCHAR2(100),
    "capfactor"      VARCHAR2(50),
    "volratio"       VARCHAR2(50),
    "noloadloss"     VARCHAR2(50),
    "loadloss"       VARCHAR2(50),
    "impvoltage"     VARCHAR2(50),
    "traweight"      VARCHAR2(50),
    "totweight"      VARCHAR2(50),
    "copconsumption" VARCHAR2(50),
    "cmarketprice"   VARCHAR2(50),
    "vollevel"       VARCHAR2(50),
    "rectime"        VARCHAR2(50),
    "state"          VARCHAR2(50)
);

CREATE TABLE "CHINT_ QUOTATION_ DETAILS_TEMPLATE" (
    "tennumber"      VARCHAR2(100),
    "matgroup"       VARCHAR2(100),
    "mgsnumber"      VARCHAR2(100),
    "matcname"       VARCHAR2(200),
    "matcnumber"     VARCHAR2(100),
    "matcatname"     VARCHAR2(200),
    "specifications" VARCHAR2(200),
    "manufacturer"   VARCHAR2(200),
    "nwquantity"     VARCHAR2(50),
    "utirate"        VARCHAR2(50),
    "unit"           VARCHAR2(20),
    "amomoney"       VARCHAR2(50),
    "unitprice"      VARCHAR2(50),
    "no"             VARCHAR2(20),
    "totalprice"     VARCHAR2(50)
);

CREATE TABLE CHINT_BOM_TO_SAP_DETIALS (
    BATCHNUMBER       VARCHAR2(100),
    PUID              VARCHAR2(50),
    MESSAGE           VARCHAR2(2000),
    STATUS            VARCHAR2(20),
    CREATEDATE        VARCHAR2(20),
    CREATETIME        VARCHAR2(20),
    RETURNDATE        VARCHAR2(20),
    RETURNTIME        VARCHAR2(20),
    PLMSENDFINISHTIME DATE,
    PLMSTATUS         VARCHAR2(50)
);

CREATE TABLE "CHINT_ FROCK" (
    INSTANCEID       VARCHAR2(100),
    FACTORY          VARCHAR2(50),
    SFID             VARCHAR2(100),
    HEAD             VARCHAR2(100),
    SCHEDULEDTIME    VARCHAR2(50),
    MODEL            VARCHAR2(100),
    PRODUCTNAME      VARCHAR2(200),
    TOOLNUMBER       VARCHAR2(100),
    TOOLNAME         VARCHAR2(200),
    TOOLINGLEVEL     VARCHAR2(50),
    REASON           VARCHAR2(1000),
    JSGYREQUIREMENTS VARCHAR2(2000),
    LINK             VARCHAR2(500),
    STATE            VARCHAR2(50)
);

CREATE TABLE CHINT_ECR_FROM_OA (
    FACTORY               VARCHAR2(50),
    APPLYNO               VARCHAR2(100),
    APPLYLINK             VARCHAR2(500),
    APPLYUSER             VARCHAR2(100),
    APPLYDATE             VARCHAR2(50),
    CHANGETYPE            VARCHAR2(100),
    PRODUCTCHAR           VARCHAR2(500),
    PROCESSCHAR           VARCHAR2(500),
    PRODUCTMODEL          VARCHAR2(200),
    PRODUCTNAME           VARCHAR2(200),
    DESIGNNAME            VARCHAR2(200),
    DOCUNAME              VARCHAR2(200),
    CONTRACTNO            VARCHAR2(100),
    CONTRACTNAME          VARCHAR2(200),
    CHANGERE              VARCHAR2(2000),
    WORKDEAL              VARCHAR2(200),
    WORKDEALDES           VARCHAR2(2000),
    DESIGNFILE            VARCHAR2(2000),
    TECHFILE              VARCHAR2(2000),
    QUALITYFILE           VARCHAR2(2000),
    PRODUCEFILE           VARCHAR2(2000),
    PURCHASEFILE          VARCHAR2(2000),
    CUSTOMNOTICEFILE      VARCHAR2(2000),
    FINAPRICEFILE         VARCHAR2(2000),
    DESIGNPRINCIPAL       VARCHAR2(100),
    TECHPRINCIPAL         VARCHAR2(100),
    QUALITYPRINCIPAL      VARCHAR2(100),
    PRODUCEPRINCIPAL      VARCHAR2(100),
    PURCHASEYPRINCIPAL    VARCHAR2(100),
    CUSTOMNOTICEPRINCIPAL VARCHAR2(100),
    FINAPRICEPRINCIPAL    VARCHAR2(100),
    RECEIPTTIME           DATE,
    STATUS                VARCHAR2(50)
);

-- The columns stand in the order of SRMResultBean's constructor, which select * fills by position.
CREATE SEQUENCE CHINT_DRAWING_TO_SRM_SEQ START WITH 1 INCREMENT BY 1;

CREATE TABLE CHINT_DRAWING_TO_SRM_DETIALS (
    CODE          NUMBER DEFAULT CHINT_DRAWING_TO_SRM_SEQ.NEXTVAL,
    MATERIALNO    VARCHAR2(100),
    FACTORY       VARCHAR2(50),
    USERNAME      VARCHAR2(100),
    USERID        VARCHAR2(100),
    WBS           VARCHAR2(100),
    OBJECTNAME    VARCHAR2(200),
    DATESETNAME   VARCHAR2(200),
    DRAWINGNO     VARCHAR2(100),
    REVISION      VARCHAR2(50),
    FILEURL       VARCHAR2(1000),
    RELEASED      VARCHAR2(10),
    CREATETIME    VARCHAR2(50),
    UPDATETIME    VARCHAR2(50),
    URLCREATETIME VARCHAR2(50),
    URLSTATUS     VARCHAR2(50),
    PROCURETYPE   VARCHAR2(50),
    FACTORYNO     VARCHAR2(100),
    ECNCODE       VARCHAR2(100)
);

CREATE TABLE CHINT_DRAWING_TO_SRM_RULE (
    "factory"      VARCHAR2(50),
    "drawingno"    VARCHAR2(100),
    "drawingnonew" VARCHAR2(100),
    "flow"         VARCHAR2(10),
    "source"       VARCHAR2(50)
);
