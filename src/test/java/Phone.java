import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Each test starts the MIDlet as MicroEmulator does, headless, and presses keys on whichever
 * canvas is shown, with the codes a handset sends.
 */
abstract class Phone {
    static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, KEY_7 = '7';

    Bardaasht m;

    @Before
    public void start() {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Bardaasht"});
        m = (Bardaasht) MIDletBridge.getCurrentMIDlet();
    }

    /**
     * This ends the MIDlet as the game's own Exit does, on its event thread, unless the test has
     * already ended it. MicroEmulator then stops the MIDlet's event dispatcher, so nothing paints
     * its canvases again and its game cannot play on while the next test's MIDlet starts.
     */
    @After
    public void end() throws Exception {
        if (MIDletBridge.getCurrentMIDlet() != m) return;
        onEventThread(() -> {
            m.destroyApp(false);
            m.notifyDestroyed();
        });
    }

    /** This runs r on the MIDlet's event thread, where the phone runs its paints, and waits. */
    void onEventThread(Runnable r) throws Exception {
        FutureTask<Void> task = new FutureTask<>(r, null);
        m.display.callSerially(task);
        task.get(10, TimeUnit.SECONDS);
    }

    int key(int gameAction) {
        return m.intro.getKeyCode(gameAction);
    }

    void press(int keyCode) {
        Displayable shown = m.display.getCurrent();
        if (shown == m.intro) m.intro.keyPressed(keyCode);
        else if (shown == m.gameCanvas) m.gameCanvas.keyPressed(keyCode);
        else if (shown == m.gameover) m.gameover.keyPressed(keyCode);
    }

    boolean shows(Displayable d) {
        return m.display.getCurrent() == d;
    }

    /** The 60 ms timer makes every change, so this polls for it, for ten seconds at most. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(5);
        }
    }

    /** What must not happen can only be waited out: five ticks. */
    static void idle() throws InterruptedException {
        Thread.sleep(300);
    }

    /** The title's paint clears fireKey, so a press landing just before a paint is lost. */
    void toMenu() throws InterruptedException {
        waitFor("the title", () -> m.state == 1 && m.introStep == 5);
        while (m.state != 2) {
            press(key(Canvas.FIRE));
            waitFor("FIRE taken or lost", () -> m.fireKey == 0);
        }
    }

    /** LEFT or RIGHT on a menu, waiting until the next entry's label is drawn. */
    void step(int gameAction) throws InterruptedException {
        press(key(gameAction));
        waitFor("the next entry", () -> m.upKey == 0 && m.downKey == 0 && m.next == 2);
    }

    void toPlay() throws InterruptedException {
        toMenu();
        press(key(Canvas.FIRE));
        waitFor("the story", () -> shows(m.gameCanvas) && m.scene == 3);
        press(key(Canvas.FIRE));
        waitFor("play", () -> m.scene == 1);
    }

    /** This empties the enemy slots and holds enemycnt at two, so no enemy spawns. */
    void clearField() {
        for (int j = 2; j <= 10; j++) m.man[j] = 0;
        m.enemycnt = 2;
    }

    /** Both walkers start a cooldown, so that a shot across their path cannot hit them. */
    void parkWalkers() {
        m.man[0] = 3;
        m.man[1] = 3;
    }

    /** One shot at x, y, waiting until it and any blast are over. */
    void shoot(int x, int y) throws InterruptedException {
        waitFor("a quiet frame", () -> m.fired == 0 && m.firing == 0 && m.blastcnt == 0);
        m.targetx = x;
        m.targety = y;
        press(key(Canvas.FIRE));
        waitFor("the shot", () -> m.firing == 0 && m.blastcnt == 0);
    }

    /** This puts an enemy in slot 2, at 0, 127, and shoots it. */
    void kill() throws InterruptedException {
        clearField();
        m.man[2] = 1;
        m.mcnt[2] = 0;
        int kills = m.frags;
        shoot(10, 130);
        assertEquals(kills + 1, m.frags);
    }

    /** The strings that the shown canvas draws. */
    String screen() throws Exception {
        Displayable shown = m.display.getCurrent();
        if (shown == m.intro) return screen(m.intro::paint);
        if (shown == m.gameCanvas) return screen(m.gameCanvas::paint);
        return screen(m.gameover::paint);
    }

    /**
     * The paint runs on the MIDlet's event thread, as the phone's own paints do. The Top Score
     * page reads the record store on each paint, and the store has one open flag for all its
     * readers, so a read on this thread beside the event thread's can find it closed and show 0.
     */
    String screen(Consumer<Graphics> painter) throws Exception {
        final StringBuilder text = new StringBuilder();
        onEventThread(() -> painter.accept(new Graphics() {
            public void drawString(String s, int x, int y, int anchor) { text.append(s).append('\n'); }
            public void drawImage(Image img, int x, int y, int anchor) { }
            public void drawRegion(Image img, int sx, int sy, int w, int h, int t, int x, int y, int a) { }
            public void fillRect(int x, int y, int w, int h) { }
            public void drawRect(int x, int y, int w, int h) { }
            public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) { }
            public void setColor(int rgb) { }
            public int getColor() { return 0; }
            public void setFont(Font font) { }
        }));
        return text.toString();
    }
}
