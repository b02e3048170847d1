/*
 * Stand-in for Nokia's UI API on MicroEmulator, which no registry serves. It holds only what the
 * MIDlet uses.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * A canvas that takes the whole screen. MIDP 2.0's full-screen mode does the same, and with no
 * commands on the canvas the soft keys -6 and -7 reach keyPressed.
 */
public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
