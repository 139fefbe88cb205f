CREATE TABLE QKunde (
	[Id] INTEGER PRIMARY KEY,
	[Navn] TEXT(255),
	[Gade] TEXT(255),
	[Postnr] INTEGER,
	[By] TEXT(255),
	[Tlf] TEXT(255),
	[OprettetDato] DATETIME,
	[NedlagtDato] DATETIME,
	[Tilstand] INTEGER
);

CREATE TABLE QVare (
	[Id] INTEGER PRIMARY KEY,
	[Betegnelse] TEXT(255),
	[Enhed] TEXT(255),
	[AktuelSalgspris] DOUBLE,
	[ISortimentDato] DATETIME,
	[UdgaaetDato] DATETIME,
	[SidstModtagetDato] DATETIME,
	[SidstModtagetKvantum] DOUBLE,
	[SidstModtagetPris] DOUBLE,
	[TotalModtagetKvantum] DOUBLE,
	[Tilstand] INTEGER,
	[TotalVaresalgKvantum] DOUBLE
);

CREATE TABLE QVaresalg (
	[Id] INTEGER PRIMARY KEY,
	[Dato] DATETIME,
	[Kvantum] DOUBLE,
	[Pris] DOUBLE,
	[VareId] INTEGER,
	[KundeId] INTEGER
);
