package com.garrotec.LICleader1;

// Row type of NiveshPlus's premium list; it holds no values (placeholder, not a real tariff).
public class TempPremiumTable {
}
