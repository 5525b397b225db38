// Stands in for the UMSP SDK's configuration change structure (com.umsp.source.ModifyConfigInfo); no field is read.
package com.umsp.source;

public class ModifyConfigInfo {
}
