/*
 * Plays each of the MIDlet's jobs through the keys, on whichever canvas is shown, with Phone's
 * helpers. The game's 60 ms timer makes most changes, so each step waits with waitFor on the
 * Bardaasht fields before it asserts. Some tests set fields such as lives, frags, fired or level
 * to reach a case without playing up to it. screen() returns the strings that the shown canvas
 * paints, one per line, and each test gets a fresh MIDlet from Phone.start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** One test a job, played through the keys from the splash on. */
public class JobsTest extends Phone {

    @Test
    public void splashAndTitleLeadToTheMainMenu() throws Exception {
        waitFor("the loading bar", () -> m.state == 0 && m.splashCnt > 0 && shows(m.intro));
        // The splash is still state 0 once splashCnt passes 20, so both splash frames are seen
        // before toMenu waits for the title.
        waitFor("the second splash", () -> m.state == 0 && m.splashCnt > 20);
        // toMenu presses FIRE again after each paint clears fireKey, until state becomes 2.
        toMenu();
        assertEquals("Start2play\n", screen());
    }

    @Test
    public void mainMenuStepsThroughEightEntriesAndWraps() throws Exception {
        toMenu();
        String[] labels = {"Start2play", "Game2play", "How2play", "The Cast", "Sound ON",
                "Top Score", "About", "Exit"};
        // LEFT from the first entry wraps round to the last one.
        step(Canvas.LEFT);
        assertEquals("Exit\n", screen());
        // RIGHT from Exit wraps back to Start2play, so the eight steps of the loop end on the
        // first entry again.
        step(Canvas.RIGHT);
        for (int i = 0; i < 8; i++) {
            assertEquals(labels[i] + "\n", screen());
            step(Canvas.RIGHT);
        }
        // After eight RIGHT steps from Start2play the selection is back at 1, the number of the
        // first entry.
        assertEquals(1, m.selectno);
    }

    @Test
    public void start2playShowsTheStoryThenFadesIntoPlay() throws Exception {
        toMenu();
        press(key(Canvas.FIRE));
        // Scene 3 is the story, and the text is read only once fade has reached 20.
        waitFor("the story text", () -> shows(m.gameCanvas) && m.scene == 3 && m.fade == 20);
        assertTrue(screen().contains("Press 'FIRE' To Continue"));
        press(key(Canvas.FIRE));
        // FIRE sets scene 2 inside keyPressed, before any tick, and the timer then brings scene to
        // 1 and fade to 0.
        assertEquals(2, m.scene);
        waitFor("play", () -> m.scene == 1 && m.fade == 0);
    }

    @Test
    public void playAimsShootsKillsAndReloads() throws Exception {
        toPlay();
        clearField();
        int x = m.targetx;
        press(key(Canvas.LEFT));
        // Holding LEFT moves the crosshair on every tick, so at least 10 px of travel shows the
        // key is still held.
        waitFor("the crosshair moving left", () -> m.targetx <= x - 10);
        // press only sends keyPressed, so the release is sent straight to the canvas.
        m.gameCanvas.keyReleased(key(Canvas.LEFT));
        int stopped = m.targetx;
        // After the release, five idle ticks must leave targetx where it stopped.
        idle();
        assertEquals(stopped, m.targetx);

        kill();
        assertEquals(1, m.frags);
        // The kill shot uses one of six bullets, which leaves 5.
        assertEquals(5, m.nobullet);

        // KEY_7 reloads only an empty revolver, so nobullet is emptied first.
        m.nobullet = 0;
        press(KEY_7);
        assertEquals(6, m.nobullet);
    }

    @Test
    public void enemyShotsCostLivesAndTheLastEndsTheGame() throws Exception {
        toPlay();
        clearField();
        m.lives = 2;
        // an enemy's roll that hits sets fired
        m.fired = 1;
        // fired returns to 0 when the flash ends, and by then one life is gone: 2 to 1.
        waitFor("the red flash to end", () -> m.fired == 0);
        assertEquals(1, m.lives);
        // A hit on the last life shows the game-over canvas, with lives at 0 and win at 0.
        m.fired = 1;
        waitFor("the game-over screen", () -> shows(m.gameover));
        assertEquals(0, m.lives);
        assertEquals(0, m.win);
    }

    @Test
    public void levelsCompleteAtTenTwentyAndThirtyKills() throws Exception {
        toPlay();
        for (int level = 1; level <= 3; level++) {
            // Frags are set one short of level times 10. On level 2, for example, 19 becomes 20
            // with the kill, and scene 5 follows.
            m.frags = level * 10 - 1;
            kill();
            waitFor("level complete", () -> m.scene == 5);
            assertTrue(screen().contains("Level " + level + " Completed"));
            // FIRE on the completed level raises level by one, returns to scene 1 and refills the
            // revolver to 6.
            press(key(Canvas.FIRE));
            assertEquals(level + 1, m.level);
            assertEquals(1, m.scene);
            assertEquals(6, m.nobullet);
        }
    }

    @Test
    public void fortiethKillOnLevelFourWinsTheGame() throws Exception {
        toPlay();
        m.level = 4;
        m.frags = 39;
        kill();
        waitFor("the ending", () -> m.scene == 10 && m.win == 1);
        // FIRE is checked only if gcnt is still below 30 here, since the timer may already have
        // passed that frame.
        if (m.gcnt < 30) {
            press(key(Canvas.FIRE));
            assertEquals("FIRE is taken only once the animation is over", 0, m.endtext);
        }
        waitFor("the ending text", () -> m.gcnt >= 34);
        assertTrue(screen().contains("After a tough fight, you go\n"));
        // Each FIRE turns to the next page of the ending text, and the last one leads to the win
        // screen.
        press(key(Canvas.FIRE));
        assertTrue(screen().contains("merciless death.\n"));
        press(key(Canvas.FIRE));
        waitFor("the win screen", () -> shows(m.gameover));
        assertEquals(1, m.win);
    }

    @Test
    public void shootingTheLawyerEndsTheGame() throws Exception {
        toPlay();
        clearField();
        // parkWalkers sets both walkers to 3, then slot 0 is set back to 1 at 60, 73, right under
        // the crosshair at 60, 80.
        parkWalkers();
        m.man[0] = 1;
        m.manx[0] = 60;
        m.many[0] = 73;
        m.targetx = 60;
        m.targety = 80;
        press(key(Canvas.FIRE));
        waitFor("the game-over screen", () -> shows(m.gameover));
        // The lawyer's death scores no kill and ends the game with its own message.
        assertEquals(0, m.frags);
        assertEquals("You shot your lawyer\n", screen());
    }

    @Test
    public void gameOverSavesTheTopScoreAndPlayAgainStartsAfresh() throws Exception {
        toPlay();
        clearField();
        m.frags = 7;
        m.lives = 1;
        m.fired = 1;
        waitFor("the game-over screen", () -> shows(m.gameover));
        // Frags of 7 at game over are written to the in-memory record store, and
        // HighScoreDisplayDB reads them back.
        assertEquals(7, m.HighScoreDisplayDB());

        press(key(Canvas.FIRE));
        // next at 2 means the entry's label has been drawn, and the first entry now reads Play
        // Again.
        waitFor("the main menu", () -> shows(m.intro) && m.state == 2 && m.next == 2);
        assertEquals("Play Again\n", screen());
        press(key(Canvas.FIRE));
        waitFor("a new game", () -> shows(m.gameCanvas) && m.scene == 3);
        // A new game starts again from 10 lives, 0 frags and level 1.
        assertEquals(10, m.lives);
        assertEquals(0, m.frags);
        assertEquals(1, m.level);
    }

    @Test
    public void rightSoftKeyAndLosingTheDisplayPauseTheGame() throws Exception {
        toPlay();
        clearField();
        // RIGHT_SOFT (-7) toggles the pause, and while paused RIGHT moves nothing for five ticks.
        press(RIGHT_SOFT);
        assertTrue(screen().contains("Game Paused"));
        int x = m.targetx;
        press(key(Canvas.RIGHT));
        idle();
        assertEquals(x, m.targetx);
        press(RIGHT_SOFT);
        press(key(Canvas.RIGHT));
        waitFor("the crosshair moving again", () -> m.targetx > x);
        m.gameCanvas.keyReleased(key(Canvas.RIGHT));

        // The display is taken only after gameFlag reaches 5.
        waitFor("pause detection armed", () -> m.gameFlag == 5);
        // an incoming call takes the display
        m.display.setCurrent(new Canvas() {
            protected void paint(Graphics g) { }
        });
        waitFor("the pause", () -> m.checkPause);

        // MicroEmulator pauses the MIDlet when its window is minimised and resumes it through
        // startApp when the window is restored
        onEventThread(() -> {
            // Resuming through startApp keeps state 10 and scene 1, and checkPause stays true, so
            // the game stays paused.
            m.pauseApp();
            m.startApp();
        });
        assertEquals(10, m.state);
        assertEquals(1, m.scene);
        assertTrue(m.checkPause);
    }

    @Test
    public void inGameMenuContinuesStartsAnewReturnsAndExits() throws Exception {
        toPlay();
        // Three frags are set so that Continue2play can be seen to keep the running score.
        m.frags = 3;
        // LEFT_SOFT (-6) opens the in-game menu, state 15, on the intro canvas.
        press(LEFT_SOFT);
        waitFor("the in-game menu", () -> shows(m.intro) && m.state == 15);
        assertEquals("Continue2play\n", screen());
        press(key(Canvas.FIRE));
        waitFor("play again", () -> shows(m.gameCanvas));
        assertEquals(3, m.frags);
        assertEquals(1, m.scene);

        press(LEFT_SOFT);
        waitFor("the in-game menu", () -> shows(m.intro));
        step(Canvas.RIGHT);
        // The second entry, New Game, clears frags and shows the story again in scene 3.
        assertEquals("New Game\n", screen());
        press(key(Canvas.FIRE));
        waitFor("a new game", () -> shows(m.gameCanvas) && m.scene == 3);
        assertEquals(0, m.frags);

        press(LEFT_SOFT);
        waitFor("the in-game menu", () -> shows(m.intro));
        step(Canvas.RIGHT);
        step(Canvas.RIGHT);
        assertEquals("Main Menu\n", screen());
        press(key(Canvas.FIRE));
        waitFor("the main menu", () -> m.state == 2);
        // From Main Menu, the main menu's first entry reads Continue2play, and FIRE on it goes
        // back to the game.
        assertEquals("Continue2play\n", screen());
        press(key(Canvas.FIRE));
        waitFor("the game", () -> shows(m.gameCanvas));

        press(LEFT_SOFT);
        waitFor("the in-game menu", () -> shows(m.intro));
        // LEFT from Continue2play wraps round to the fourth entry, Exit.
        step(Canvas.LEFT);
        assertEquals("Exit\n", screen());
        press(key(Canvas.FIRE));
        // Once the MIDlet has ended, Phone.end finds it is no longer current and returns.
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != m);
    }

    @Test
    public void game2playTurnsItsTwoPagesWithUpAndDown() throws Exception {
        toMenu();
        step(Canvas.RIGHT);
        press(key(Canvas.FIRE));
        waitFor("the story page", () -> m.state == 3);
        assertTrue(screen().contains("You play as Aditya (Bobby\n"));
        press(key(Canvas.DOWN));
        press(key(Canvas.DOWN));
        // Two DOWN presses leave helpPage at 1, so DOWN stops at the second page.
        assertEquals(1, m.helpPage);
        assertTrue(screen().contains("to prove his innocence.\n"));
        press(key(Canvas.UP));
        assertTrue(screen().contains("You play as Aditya (Bobby\n"));
        // FIRE leaves the story, and the main menu keeps Game2play selected.
        press(key(Canvas.FIRE));
        waitFor("the main menu", () -> m.state == 2);
        assertEquals("Game2play\n", screen());
    }

    /** This opens the main menu's entry after steps presses of RIGHT, and reads its page. */
    private String page(int steps, int state) throws Exception {
        toMenu();
        for (int i = 0; i < steps; i++) step(Canvas.RIGHT);
        press(key(Canvas.FIRE));
        // state is the page's own number: How2play 4, The Cast 5, Top Score 6, About 7.
        waitFor("the page", () -> m.state == state);
        return screen();
    }

    private void back() throws Exception {
        // FIRE on any of these pages returns to the main menu, state 2.
        press(key(Canvas.FIRE));
        waitFor("the main menu", () -> m.state == 2);
    }

    @Test
    public void how2playListsTheKeys() throws Exception {
        assertTrue(page(2, 4).contains("KEY 7: Reload your revolver.\n"));
        back();
    }

    @Test
    public void theCastListsTheStars() throws Exception {
        assertTrue(page(3, 5).contains("Starring\nBobby Deol\n"));
        back();
    }

    @Test
    public void soundEntryTogglesTheSound() throws Exception {
        toMenu();
        for (int i = 0; i < 4; i++) step(Canvas.RIGHT);
        assertEquals("Sound ON\n", screen());
        press(key(Canvas.FIRE));
        // fireKey must also be 0, so that the first FIRE has been taken before the second press.
        waitFor("the sound off", () -> m.muted == 1 && m.fireKey == 0);
        assertEquals("Sound OFF\n", screen());
        press(key(Canvas.FIRE));
        waitFor("the sound on", () -> m.muted == 0);
        assertEquals("Sound ON\n", screen());
    }

    @Test
    public void topScoreShowsNotYetPlayedThenTheHighestKillCount() throws Exception {
        assertTrue(page(5, 6).contains("You've Not Yet\nPlayed The Game\n"));
        back();
        // HighScore writes 25 directly. The main menu still has Top Score selected, so a single
        // FIRE reopens its page, which reads the store as it paints.
        m.HighScore(25);
        press(key(Canvas.FIRE));
        waitFor("the page", () -> m.state == 6);
        assertTrue(screen().contains("Highest Kill Count: 25\n"));
    }

    @Test
    public void aboutShowsTheCredits() throws Exception {
        // The About page draws its heading first.
        assertTrue(page(6, 7).startsWith("About\n"));
        back();
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        toMenu();
        step(Canvas.LEFT);
        assertEquals("Exit\n", screen());
        press(key(Canvas.FIRE));
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != m);
    }
}
