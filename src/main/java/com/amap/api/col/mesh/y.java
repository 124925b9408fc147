/*
 * Holds a textured triangle mesh for OpenGL ES 2.0 drawing. The constructor copies the vertex
 * floats (x, y, z triplets) and texture floats into native-order direct buffers, and records the
 * larger and smaller of the mesh's x and y extents, which a() and b() return. Callers set a
 * texture with a(int) and a rotation with a(float), then call a(dm.b, float[]) to rotate the
 * matrix, bind both buffers and draw every vertex as triangles.
 */
package com.amap.api.col.mesh;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public final class y {
    List<Float> a = new ArrayList<>(); //顶点
    List<Float> b; //纹理坐标
    private FloatBuffer vertexBuffer; //顶点缓冲
    private FloatBuffer textureBuffer; //纹理坐标缓冲
    private int textureName = 0; //纹理
    private float maxSpan = 0f; //最大跨度
    private float minSpan = 0f; //最小跨度
    private float angle; //旋转角度

    /**
     * Each float takes 4 bytes, so 9 vertex floats get a 36-byte buffer; the list references are
     * kept as given.
     */
    public y(List<Float> vertices, List<Float> textureCoords) {
        this.a = vertices;
        this.b = textureCoords;
        if (vertexBuffer == null) {
            ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.size() * 4);
            vbb.order(ByteOrder.nativeOrder());
            vertexBuffer = vbb.asFloatBuffer();
        }
        vertexBuffer.clear();
        // i counts 1, 2, 3 through each vertex's x, y and z and then resets, so only x values feed
        // the x bounds and only y values feed the y bounds.
        int i = 1;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        float maxZ = 0;
        // Minima start high so the first x or y replaces them, while x and y maxima start low.
        float minX = 1000 * 1000;
        float minY = 1000 * 1000;

        for (int j = 1; j < vertices.size() + 1; j++) {
            Float aFloat = vertices.get(j - 1);
            vertexBuffer.put(aFloat);

            if (i == 1) {
                maxX = Math.max(aFloat, maxX);
                minX = Math.min(aFloat, minX);
            }
            if (i == 2) {
                maxY = Math.max(aFloat, maxY);
                minY = Math.min(aFloat, minY);
            }
            if (i == 3) {
                maxZ = Math.max(maxZ, aFloat);
                i = 0;
            }
            i++;
        }
        // For x in [-2, 3] and y in [1, 5], xSpan is 5 and ySpan is 4, so maxSpan is 5 and minSpan is 4.
        float xSpan = Math.abs(maxX - minX);
        float ySpan = Math.abs(maxY - minY);
        maxSpan = xSpan > ySpan ? xSpan : ySpan;
        minSpan = xSpan > ySpan ? ySpan : xSpan;
        // Rewinding to 0 makes GL read from the first float.
        vertexBuffer.position(0);

        if (textureBuffer == null) {
            ByteBuffer tbb = ByteBuffer.allocateDirect(textureCoords.size() * 4);
            tbb.order(ByteOrder.nativeOrder());
            textureBuffer = tbb.asFloatBuffer();
        }
        textureBuffer.clear();
        for (Float textureCoord : textureCoords) {
            textureBuffer.put(textureCoord);
        }
        textureBuffer.position(0);
    }

    public final float a() {
        return maxSpan;
    }

    public final float b() {
        return minSpan;
    }

    public final void a(int textureName) {
        this.textureName = textureName;
    }

    /**
     * The angle is stored negated, so a(30f) makes the draw call rotate by -30 degrees about the z
     * axis.
     */
    public final void a(float angle) {
        this.angle = -angle;
    }

    /**
     * Matrix.rotateM changes mMatrix in place, so the caller's array keeps the rotation.
     */
    public final void a(dm.b sp, float[] mMatrix) {
        Matrix.rotateM(mMatrix, 0, this.angle, 0, 0, 1.0f);
        GLES20.glUseProgram(sp.d);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(true);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glBlendColor(1f, 1f, 1f, 1f);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureName);
        GLES20.glEnableVertexAttribArray(sp.h);
        // Stride 8 is two 4-byte floats per texture coordinate; stride 12 below is three floats
        // per vertex.
        GLES20.glVertexAttribPointer(sp.h, 2, GLES20.GL_FLOAT, false, 8, this.textureBuffer);
        GLES20.glEnableVertexAttribArray(sp.c);
        GLES20.glVertexAttribPointer(sp.c, 3, GLES20.GL_FLOAT, false, 12, this.vertexBuffer);
        GLES20.glUniformMatrix4fv(sp.g, 1, false, mMatrix, 0);
        // The float count divided by three gives the vertex count, so 18 floats draw 6 vertices,
        // which make 2 triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, this.a.size() / 3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisableVertexAttribArray(sp.c);
        GLES20.glDisableVertexAttribArray(sp.h);
        GLES20.glUseProgram(0);
    }

    /**
     * Clearing the FloatBuffer resets its position and limit but leaves its contents.
     */
    public final void c() {
        this.a.clear();
        this.textureBuffer.clear();
    }
}
