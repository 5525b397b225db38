// Stands in for the UMSP SDK's audio data structure (com.umsp.source.TAudioData); no field is read.
package com.umsp.source;

public class TAudioData {
}
