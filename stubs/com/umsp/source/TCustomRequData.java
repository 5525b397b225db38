// Stands in for the UMSP SDK's custom request data (com.umsp.source.TCustomRequData).
package com.umsp.source;

public class TCustomRequData {
    public int iCusFuncId;
    public int iTransId;
    public byte[] byCustomData;
}
