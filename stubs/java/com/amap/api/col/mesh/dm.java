// Stand-in for the AMap 3D map SDK's shader-program holder that mesh/y.java draws with (the map
// renderer is not rebuilt here): it only carries the GL handles y reads.
package com.amap.api.col.mesh;

public class dm {
    /** A linked GL program: d its id, c the position attribute, h the texture-coordinate attribute, g the matrix uniform. */
    public static class b {
        public int c;
        public int d;
        public int g;
        public int h;
    }
}
