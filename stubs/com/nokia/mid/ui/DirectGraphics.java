/*
 * Stand-in for Nokia's UI API on MicroEmulator, which no registry serves. It holds only what the
 * MIDlet uses.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

/**
 * Drawing beyond MIDP 1.0: images flipped or turned, and filled triangles in an ARGB colour.
 * Rotations turn counter-clockwise.
 */
public interface DirectGraphics {

    int FLIP_HORIZONTAL = 0x2000;
    int ROTATE_90 = 90;
    int ROTATE_270 = 270;

    void drawImage(Image img, int x, int y, int anchor, int manipulation);

    void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);
}
