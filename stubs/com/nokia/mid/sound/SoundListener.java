/*
 * Stand-in for Nokia's sound API on MicroEmulator, which no registry serves. It holds only what
 * the MIDlet uses.
 */
package com.nokia.mid.sound;

public interface SoundListener {

    void soundStateChanged(Sound sound, int event);
}
