// Stand-in for the notifications plug-in's holder of a renderer (field E).
package com.dexterous.flutterlocalnotifications;

public final class b_2 {
    public Object E;

    public b_2(Object renderer) {
        this.E = renderer;
    }
}
