/*
 * Stand-in for Nokia's sound API on MicroEmulator, which no registry serves. It holds only what
 * the MIDlet uses, and plays through MIDP 2.0's Manager.playTone.
 */
package com.nokia.mid.sound;

import javax.microedition.media.Manager;

/**
 * A tune in FORMAT_TONE, a Smart Messaging ringing tone (.ott). The constructor reads its notes
 * with the scale and tempo in force at each, and play hands them on one by one.
 */
public class Sound {

    public static final int FORMAT_TONE = 1;

    /** The tempos that a tempo instruction's 5-bit value picks, in beats per minute. */
    private static final int[] BPM = { 25, 28, 31, 35, 40, 45, 50, 56, 63, 70, 80, 90, 100, 112,
            125, 140, 160, 180, 200, 225, 250, 285, 320, 355, 400, 450, 500, 565, 635, 715, 800,
            900 };

    /** MIDI note number of each note, or -1 for a pause, and its length in milliseconds. */
    private int[] notes = new int[0], lengths = new int[0];
    private int count;
    private int gain = 255;

    private byte[] data;
    private int bit;

    public Sound(byte[] data, int type) {
        this.data = data;
        int commands = bits(8);
        // The sound command holds the song; other command parts are skipped to their byte end.
        for (int c = 0; c < commands; c++) {
            int command = bits(7);
            if (command == 0x1d) {
                readSong(bits(3));
                break;
            }
            bit = (bit + 7) / 8 * 8;
        }
        this.data = null;
    }

    private void readSong(int songType) {
        // A basic song (type 1) starts with its title: a 4-bit length, then 8-bit characters.
        if (songType == 1) {
            int title = bits(4);
            bit += title * 8;
        }
        int patterns = bits(8);
        // Until the tune says otherwise, A is 880 Hz and a beat lasts 60000 / 63 ms.
        int scale = 1, bpm = 63;
        for (int p = 0; p < patterns; p++) {
            // The header's id and loop value go unread; its last 8 bits count the instructions.
            bits(9);
            int instructions = bits(8);
            for (int i = 0; i < instructions; i++) {
                int id = bits(3);
                if (id == 1) {
                    int value = bits(4);
                    int length = 240000 / bpm >> bits(3);
                    int specifier = bits(2);
                    if (specifier == 1) length = length * 3 / 2;
                    else if (specifier == 2) length = length * 7 / 4;
                    else if (specifier == 3) length = length * 2 / 3;
                    // Value 10 is A, 69 + 12 * scale in MIDI numbers; 1 is C and 12 is B.
                    add(value == 0 ? -1 : 69 + 12 * scale + value - 10, length);
                }
                else if (id == 2) scale = bits(2);
                else if (id == 3) bits(2);
                else if (id == 4) bpm = BPM[bits(5)];
                else if (id == 5) bits(4);
            }
        }
    }

    private void add(int note, int length) {
        if (count == notes.length) {
            int[] n = new int[count + 8], l = new int[count + 8];
            System.arraycopy(notes, 0, n, 0, count);
            System.arraycopy(lengths, 0, l, 0, count);
            notes = n;
            lengths = l;
        }
        notes[count] = note;
        lengths[count++] = length;
    }

    /** This reads the next n bits, most significant first. */
    private int bits(int n) {
        int value = 0;
        for (int i = 0; i < n; i++, bit++) {
            value = value << 1 | (data[bit / 8] >> 7 - bit % 8 & 1);
        }
        return value;
    }

    /** The gain runs from 0 to 255, and playTone's volume from 0 to 100. */
    public void setGain(int gain) {
        this.gain = gain;
    }

    /**
     * The tune plays loops times on a thread of its own, so the caller's tick is not held up.
     * Each note is held for its length, since playTone returns at once.
     */
    public void play(final int loops) {
        new Thread() {
            public void run() {
                try {
                    for (int l = 0; l < loops; l++) {
                        for (int i = 0; i < count; i++) {
                            if (notes[i] >= 0) Manager.playTone(notes[i], lengths[i], gain * 100 / 255);
                            Thread.sleep(lengths[i]);
                        }
                    }
                } catch (Exception e) {
                    // a tune that cannot play stays silent
                }
            }
        }.start();
    }
}
