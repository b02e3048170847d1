/*
 * Checks the rules the jobs rest on: menu wrapping, when a reload is taken, hit-box edges, the
 * enemy count, where a shot walker ends the game, per-level completion and the stored top score.
 * Play cases are set up by writing fields and firing through Phone.shoot. The last two tests need
 * no play at all and call the record-store methods directly on the freshly started MIDlet.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** The rules that the jobs rest on. */
public class RulesTest extends Phone {

    @Test
    public void inGameMenuWrapsAtItsFourEntries() throws Exception {
        toPlay();
        press(LEFT_SOFT);
        waitFor("the in-game menu", () -> shows(m.intro) && m.state == 15);
        // Three RIGHT steps from Continue2play reach Exit, the fourth wraps to the first entry,
        // and LEFT wraps back to Exit as selection 4.
        for (int i = 0; i < 3; i++) step(Canvas.RIGHT);
        assertEquals("Exit\n", screen());
        step(Canvas.RIGHT);
        assertEquals("Continue2play\n", screen());
        step(Canvas.LEFT);
        assertEquals(4, m.selectno);
    }

    @Test
    public void reloadOnlyWhenEmptyAndNotPaused() throws Exception {
        toPlay();
        clearField();
        m.nobullet = 3;
        // Three bullets are left, so KEY_7 is ignored.
        press(KEY_7);
        assertEquals(3, m.nobullet);

        m.nobullet = 0;
        // With no bullets, FIRE leaves firing at 0.
        press(key(Canvas.FIRE));
        assertEquals("an empty revolver does not fire", 0, m.firing);
        // While paused, KEY_7 leaves the revolver empty; it reloads to 6 only after the second
        // RIGHT_SOFT resumes play.
        press(RIGHT_SOFT);
        press(KEY_7);
        assertEquals(0, m.nobullet);
        press(RIGHT_SOFT);
        press(KEY_7);
        assertEquals(6, m.nobullet);
    }

    @Test
    public void hitBoxes() throws Exception {
        toPlay();
        clearField();
        // the enemy in slot 2 stands at 0, 127 in a 30 px box; the crosshair is 15 px
        int[][] misses = {{30, 130}, {10, 158}};
        for (int[] at : misses) {
            // Each miss places the enemy afresh, with mcnt at 0.
            m.man[2] = 1;
            m.mcnt[2] = 0;
            shoot(at[0], at[1]);
            assertEquals(0, m.frags);
        }
        // 29, 157 is one pixel in from both misses, so the hit edges lie between 29 and 30 and
        // between 157 and 158.
        shoot(29, 157);
        assertEquals(1, m.frags);

        // the jeep is hit through a box from 15 to 40 px, and its wreck no more
        clearField();
        parkWalkers();
        // Slot 4 set to 2 at 50, 70 takes the shot at 70, 100 as a kill.
        m.man[4] = 2;
        m.manx[4] = 50;
        m.many[4] = 70;
        m.mcnt[4] = 0;
        shoot(70, 100);
        assertEquals(1, m.frags);
        // The walkers are parked again before the second shot, since their cooldown runs on.
        parkWalkers();
        m.man[4] = 1;
        shoot(70, 100);
        assertEquals(2, m.frags);
        // With slot 4 set back to 1, the same shot scores a second kill and leaves the slot at 2.
        assertEquals(2, m.man[4]);
    }

    @Test
    public void twoKillsCloseTogetherFreeBothEnemyCounts() throws Exception {
        toPlay();
        clearField();
        parkWalkers();
        // enemies in slots 2 and 3, at 0, 127 and 141, 138, both counted in enemycnt
        m.man[2] = 1;
        m.man[3] = 1;
        m.mcnt[2] = 0;
        m.mcnt[3] = 0;
        shoot(10, 130);
        shoot(145, 140);
        assertEquals(2, m.frags);
        // The field is counted on the event thread, so no tick can change it partway through the
        // count.
        waitFor("the countdown to end", () -> m.nextcnt == 0);
        int[] field = new int[2];
        onEventThread(() -> {
            for (int j = 2; j <= 10; j++) if (m.man[j] != 0) field[0]++;
            field[1] = m.enemycnt;
        });
        assertEquals("enemycnt counts the enemies on the field", field[0], field[1]);
    }

    @Test
    public void shotWalkerEndsTheGameOnlyLeftOfX155() throws Exception {
        toPlay();
        clearField();
        // the inspector walks left, 3 px a frame
        m.man[0] = 3;
        m.man[1] = 2;
        m.manx[1] = 175;
        m.many[1] = 73;
        // A walker shot at 168 sets no wrong.
        shoot(168, 80);
        assertEquals(0, m.wrong);

        m.man[0] = 3;
        m.man[1] = 2;
        m.manx[1] = 100;
        shoot(95, 80);
        waitFor("the game-over screen", () -> shows(m.gameover));
        // At 95 the shot ends the game with wrong at 2, no frag and no life lost.
        assertEquals(2, m.wrong);
        assertEquals(0, m.frags);
        assertEquals(10, m.lives);
        assertEquals("You shot the inspector\n", screen());
    }

    @Test
    public void onlyTheLevelsOwnKillCountCompletesIt() throws Exception {
        toPlay();
        m.level = 2;
        m.frags = 9;
        kill();
        // On level 2 the tenth kill must not complete the level, so the test waits one more frame
        // and expects scene 1 still.
        int frame = m.nextcnt;
        waitFor("the next frame", () -> m.nextcnt != frame || m.scene != 1);
        assertEquals(1, m.scene);
    }

    @Test
    public void scoreIsWrittenOnlyWhenBeatenAndOnceAGame() throws Exception {
        m.HighScore(20);
        m.frags = 15;
        // A score of 15 does not beat 20, so nothing is written.
        m.End();
        assertEquals(20, m.HighScoreDisplayDB());
        m.frags = 25;
        m.End();
        assertEquals(25, m.HighScoreDisplayDB());
        // 30 beats the stored 25, but it is not written, since a game writes its score once;
        // PlayAgain allows it again.
        m.frags = 30;
        m.End();
        assertEquals(25, m.HighScoreDisplayDB());
        m.PlayAgain();
        m.frags = 30;
        m.End();
        assertEquals(30, m.HighScoreDisplayDB());
    }

    @Test
    public void scoreIsRecordedAsTensAndUnits() throws Exception {
        m.HighScore(37);
        // false opens only an existing store, which HighScore has just created.
        RecordStore store = RecordStore.openRecordStore(Bardaasht.DBNAME, false);
        // 37 is held as two bytes, its tens 3 and its units 7.
        assertArrayEquals(new byte[] {3, 7}, store.getRecord(1));
        store.closeRecordStore();
        assertEquals(37, m.HighScoreDisplayDB());

        m.HighScore(40);
        store = RecordStore.openRecordStore(Bardaasht.DBNAME, false);
        // 40 overwrites record 1 and adds no record.
        assertEquals(1, store.getNumRecords());
        assertArrayEquals(new byte[] {4, 0}, store.getRecord(1));
        store.closeRecordStore();
    }
}
