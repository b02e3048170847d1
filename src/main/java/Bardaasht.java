/*
 * Runs a shooting game for a 176 by 208 phone screen as a MIDlet with three full-screen canvases:
 * Intro for the splash, title, menus and info pages, GameCanvas for play, and Gameover for the
 * result. A timer task fires every 60 ms and calls scroll on GameCanvas while state is 10, and on
 * Intro in every other state. scroll applies pending input and asks for a repaint. Each paint then
 * advances animations, spawns, shots and screen changes. All canvases read and write the MIDlet's
 * shared int fields, chiefly state for the menu screen and scene for the game phase. The best kill
 * count is kept in a record store as two bytes.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Holds every piece of game state as fields that the three nested canvases change directly. It
 * also loads the images and tone sounds and owns the timer. soundStateChanged is empty, so sound
 * events change nothing.
 */
public class Bardaasht extends MIDlet implements SoundListener {
    Display display;

    Intro intro;
    GameCanvas gameCanvas;
    Gameover gameover;

    /**
     * Timer task that forwards each tick to the active canvas's scroll. startApp creates it once.
     */
    FieldMover mover;
    /** startApp makes the timer on its first run, so a later startApp that finds one is a resume. */
    Timer timer;
    /**
     * level runs from 1 to 4, and nobullet counts the rounds left in a six-round revolver. lives
     * starts at 10, and frags is the kill count that decides level ends and the high score.
     */
    int level, nobullet, lives,frags;
    /**
     * scene picks the GameCanvas phase: 3 story intro, 2 fade into the field, 1 play, 5 level
     * complete, 10 winning ending. dir is the held aim direction (1 up, 2 right, 3 down, 4 left, 0
     * none). firing counts the frames of a shot, and wrong is 1 or 2 after a non-enemy was shot.
     */
    int scene,fade,targetx,targety,dir,firing,win,lifeblk,wrong;
    /**
     * blastcnt counts the two explosion frames drawn at blastx, blasty. enemy1 and enemy2 are the
     * spawner's picks, and enemycnt is how many spawned enemies hold a place, at most 2. nextcnt
     * is the countdown after a kill, and fired counts the red-flash frames after the player is
     * hit.
     */
    int blastx, blasty, blastcnt,enemy1,enemy2,enemycnt,nextcnt,hit,fired,endtext;
    /**
     * One entry per character slot, all four arrays indexed alike. man is the slot's status: 0
     * free, 1 active, 2 for a walker moving left or the jeep wreck, and 3 upward while a walker
     * waits to respawn. manx and many hold the top-left position, and mcnt is the slot's frame
     * counter.
     */
    public int man[] =new int[12],manx[]=new int[12],many[]=new int[12],mcnt[]=new int[12];
    private Random sRandom;
    public Image gamebg, bullet, bullet1, target, hand, handfire ;
    public Image pot, pole, lawyer1,lawyer2,peon1,peon2, fire1,fire2, jeep, intro2;
    public Image blast[] = new Image[2];
    public Image enemy[] = new Image[13];

    /**
     * state picks the Intro screen: 0 splash, 1 title, 2 main menu, 3 story pages, 4 controls, 5
     * cast, 6 top score, 7 about, 8 quit, 10 hand-over to play, 15 in-game menu, 20 game over.
     * upKey, downKey and fireKey are one-shot flags that keyPressed sets and that are cleared once
     * acted on.
     */
    int state,splashCnt, introcnt, introStep, selectno, upKey, downKey,fireKey;
    /**
     * muted 1 silences every sound. gameend becomes 1 when a game is over and goes back to 0 when
     * a new game starts from the menu.
     */
    int muted,gameend;
    /**
     * gameFlag counts GameCanvas paints up to 5 and gates the automatic pause. gameStarted is 1
     * once GameCanvas has painted since the last game over, and it changes the first menu label.
     */
    int screenW, screenH,gameFlag,topScore,gameStarted=0;
    /**
     * helpPage is the story page (0 or 1), and hpos is the y of the menu label. arrowCnt drives
     * the arrow pulse. next is a two-paint delay after a menu step, running from 0 back to 2.
     */
    int helpPage,hpos=152,arrowCnt, next;
    public Image loading, imgintro, imgmenu, imgjoy, arrow;
    int gcnt;
    public Image goverwin1, goverwin2, goverloose1, goverloose2;
    public Image bobby1,bobby2,bobby3,bobby4,bobby5,bobby6,bobby7;
    public Image lara1,lara2,lara3,lara4,lara5,lara6;

    /**
     * Scores are stored as score / 10 and score % 10 in two bytes and read back as high * 10 +
     * low.
     */
    static final int SCORE_DIV = 10;
    /**
     * Scratch buffer for loadSound. Each call copies what it read into its own array, so the four
     * sounds can share this buffer. At most 1000 bytes are read per file.
     */
    byte[] soundBuf = new byte[1000];
    /**
     * Field initializers run before the constructor body, so the sounds exist before startApp sets
     * their gain. loadSound gives null when a resource can't be read.
     */
    Sound introSound = loadSound(this, "/intro.ott", soundBuf);
    Sound hitSound = loadSound(this, "/hit.ott", soundBuf);
    Sound fireSound = loadSound(this, "/fire.ott", soundBuf);
    Sound gameOverSound = loadSound(this, "/gameover.ott", soundBuf);

    //HighScore code starts here

    static final String DBNAME = "Bardaasht";
    /**
     * highscorecheck lets Gameover write the high score once per game, and PlayAgain turns it back
     * on. While checkPause is true, scroll asks for no repaints, so play stands still.
     */
    public boolean highscorecheck=true, highscoretext=false, checkPause;

    /**
     * Builds Intro and GameCanvas up front. End makes a fresh Gameover each time a game ends.
     */
    public Bardaasht() {

        intro = new Intro(this);
        gameCanvas = new GameCanvas(this);
        display = Display.getDisplay(this);

    }

    /**
     * Ends play by moving to state 20, which no Intro.scroll branch acts on, so the menus stay
     * idle until Gameover's key handler sets state 2. End is called when lives reach 0, when a
     * lawyer or peon slot is shot, and after the last ending page.
     */
    public void End() {
        state = 20;
        gameover = new Gameover(this);
        display.setCurrent(gameover);
    }

    

    /**
     * Replaces the stored score with keepScore. The store is deleted and made again so the new
     * record is the first one added and gets ID 1, the ID both readers ask for. Example: 37 is
     * saved as bytes 3 and 7. A RecordStoreException is swallowed, leaving the store as far as it
     * got.
     */
    public void HighScore(int keepScore) {

        RecordStore recordStore = null;
        byte[] bytes = null;
        int score1 = 0;

        bytes= new byte[2];

        try {

             recordStore = RecordStore.openRecordStore(DBNAME, true);
             try {
                     bytes = recordStore.getRecord(1);
                     score1 = bytes[0] * SCORE_DIV + bytes[1];

                } catch (InvalidRecordIDException irie) {
                    bytes[0] = 0;
                    bytes[1] = 0;
                }

                 // the score is stored as a tens byte and a units byte
                 int high = keepScore / SCORE_DIV;
                 int low = keepScore % SCORE_DIV;
                 // deleteRecordStore refuses a store that is still open, so the close has to come
                 // first.
                 recordStore.closeRecordStore();
                 recordStore = null;
                 RecordStore.deleteRecordStore(DBNAME);

                 recordStore = RecordStore.openRecordStore(DBNAME, true);
                 byte[] lastScore;

                 lastScore=new byte[2];
                 // Example: keepScore 40 gives high 4 and low 0, which reads back as 4 * 10 + 0 =
                 // 40.
                 lastScore[0] = (byte) high;
                 lastScore[1] = (byte) low;

                 recordStore.addRecord(lastScore,0,lastScore.length);
                 recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
        }
    }


    /**
     * Returns the stored best kill count, or 0 when there is no record 1 or the store can't be
     * opened. Opening with create set to true makes an empty store on first use, which lands in
     * the 0 case.
     */
    public int HighScoreDisplayDB() {
        RecordStore recordStore = null;
        byte[] bytes = null;
        int totalScore;

        bytes= new byte[2];

        try {
            recordStore = RecordStore.openRecordStore(DBNAME, true);

            try {
                //get the high score ie getRecord(1)
                bytes = recordStore.getRecord(1);

                recordStore.closeRecordStore();
                recordStore = null;
                    // Decodes the two bytes: {2, 5} gives 2 * 10 + 5 = 25.
                    totalScore = bytes[0] * SCORE_DIV + bytes[1];

                return totalScore;

            } catch (InvalidRecordIDException irie) {
                bytes[0] = 0;
                recordStore.closeRecordStore();
                recordStore = null;

            }
        } catch (RecordStoreException rse) {

        }
        return 0;
    }
    //Sound Code starts here

    public static  Sound loadSound(MIDlet m, String res, byte[] b)
      {
        // Reads a tone file from the JAR into b and wraps exactly the bytes read in a tone-format
        // Sound. Any failure prints the trace and returns null.
        try
        {
          DataInputStream is = new DataInputStream(m.getClass().getResourceAsStream(res));
          int size = is.read(b);
          // read returns how many bytes it got, and the copy trims the shared buffer to that
          // count. An empty file makes read return -1, so the array size throws and the method
          // returns null.
          byte[] b1 = new byte[size];
          System.arraycopy(b, 0, b1, 0, b1.length);
          Sound s = new Sound(b1, Sound.FORMAT_TONE);
          is.close();
          return s;
        }
        catch (Exception e)
        {
          e.printStackTrace();
          return null;
        }
      }
        
    /**
     * This is the full reset for a new game: story intro, level 1, 10 lives, no kills, and the
     * high score may be written again. Per-level values are reset separately by resetRound.
     */
    public void PlayAgain()
      {

        highscorecheck=true;
        highscoretext=false;
       next=2;
       scene = 3;

       lives = 10;
       frags=0;
       level = 1;
       win = 0;

       }
  /**
   * Resets what a level uses: six rounds, the crosshair centred, no aim, no blast, no enemies
   * counted, no pending hit, and every slot's status and frame counter at 0. Positions stay as
   * they are, because each slot sets its own when it spawns or is drawn. selectno 1 makes the
   * menus reopen on their first item.
   */
  public void resetRound()
    {
      try
      {
        selectno=1;
        nobullet =6;
        fade=0;
        // With the fixed 176 by 208 screen, the crosshair starts at (88, 104).
        targetx = screenW/2; targety = screenH/2; dir = 0;
        blastcnt = 0; wrong =0; enemycnt = 0; enemy1 = 0; enemy2 = 0; nextcnt = 0; 
        hit = 0; fired=0; 
        // lifeblk 1 shows LIFE on the first frame. endtext 0 starts the ending on its first text
        // page.
        lifeblk = 1; endtext=0;
       
    // Initialise arrays
      for(int j =0; j < man.length; j++)
         {
            man[j] = 0;mcnt[j]=0;
         }

    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    }



    public void startApp() {

         // The phone calls startApp again when it resumes a paused MIDlet. The game then goes on
         // where it was, with its images and its one timer.
         if (timer != null) return;
         // The screen size is fixed here rather than asked from a canvas, and all layout uses
         // these numbers.
         state =0; screenW =176; screenH = 208; level = 1;
         // fireKey 5 matches no scroll branch, and keyPressed won't overwrite a nonzero value.
         // FIRE is therefore ignored during the splash until the title screen's paint sets fireKey
         // to 0.
         fireKey=5;
         // The same new-game values PlayAgain sets, written directly for the first run.
         next = 2; lives = 10; frags = 0; scene = 3; win = 0; gcnt =0;
         // resetRound reads screenW and screenH, so it must run after they are assigned.
         resetRound();

        try {

              // Every image is loaded here except imgintro, which the title screen's first paint
              // loads.
              imgmenu = Image.createImage("/imgmenu.gif");
              imgjoy = Image.createImage("/imgjoy.png");
              arrow = Image.createImage("/arrow.gif");
              loading = Image.createImage("/loading.gif");
              intro2 = Image.createImage("/intro2.gif");
              gamebg = Image.createImage("/gamebg.png");
              bullet = Image.createImage("/bullet.gif");
              bullet1 = Image.createImage("/bullet1.gif");
              hand = Image.createImage("/hand.gif");
              target = Image.createImage("/target.gif");
              handfire = Image.createImage("/handfire.gif");
              pole = Image.createImage("/pole.gif");
              pot = Image.createImage("/pot.gif");
              peon1 = Image.createImage("/peon1.gif");
              peon2 = Image.createImage("/peon2.gif");
              lawyer1 = Image.createImage("/lawyer1.gif");
              lawyer2 = Image.createImage("/lawyer2.gif");
              fire1 = Image.createImage("/fire1.gif");
              fire2 = Image.createImage("/fire2.gif");
              jeep = Image.createImage("/jeep.gif");
              goverwin1 = Image.createImage("/goverwin1.gif");
              goverwin2 = Image.createImage("/goverwin2.gif");
              goverloose1 = Image.createImage("/goverloose1.gif");
              goverloose2 = Image.createImage("/goverloose2.gif");

              bobby1 = Image.createImage("/bobby1.gif");
              bobby2 = Image.createImage("/bobby2.gif");
              bobby3 = Image.createImage("/bobby3.gif");
              bobby4 = Image.createImage("/bobby4.gif");
              bobby5 = Image.createImage("/bobby5.gif");
              bobby6 = Image.createImage("/bobby6.gif");
              bobby7 = Image.createImage("/bobby7.gif");

              lara1 = Image.createImage("/lara1.gif");
              lara2 = Image.createImage("/lara2.gif");
              lara3 = Image.createImage("/lara3.gif");
              lara4 = Image.createImage("/lara4.gif");
              lara5 = Image.createImage("/lara5.gif");
              lara6 = Image.createImage("/lara6.gif");

              // blast0 and blast1 become the two explosion frames shown on consecutive paints.
              for (int i = 0; i < blast.length; i++) {
                blast[i] = Image.createImage("/blast" + i + ".gif");
            }
              for(int i = 0; i<enemy.length;i++)
                  enemy[i] = Image.createImage("/man"+ i +".gif");
            }
             catch (Exception ex)
            {
              ex.printStackTrace();
        }
            
        // The mover must exist before the timer schedules it. A TimerTask can be scheduled only
        // once, so startApp returning early on resume keeps this from running twice.
        mover = new FieldMover(this);
        timer = new Timer();

         introSound.setGain(75); hitSound.setGain(75); fireSound.setGain(75); gameOverSound.setGain(75);

        // Start field mover timer task
        timer.schedule(mover, 0, 60);
        // The splash shows first, and its state 0 paint drives the loading bar.
        display.setCurrent(intro);
        
        }



    /**
     * Nothing is stopped here. GameCanvas pauses itself once it is no longer shown.
     */
    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // The timer exists once startApp has run; cancelling it ends its thread with the MIDlet.
        if (timer != null) timer.cancel();
    }


    public void soundStateChanged(Sound snd, int state)
    {
    }
    /**
     * Runs on the Timer's own thread and routes each tick by state. Play gets ticks in state 10,
     * and Intro gets them in every other state, including game over at 20.
     */
    static class FieldMover extends TimerTask {
        private final Bardaasht owner;

        FieldMover(Bardaasht owner) {
          this.owner = owner;
        }

        public void run() {
            if (owner.state == 10) {
                owner.gameCanvas.scroll();
            } else owner.intro.scroll();
        }
    }




/**
 * Result screen made by End. On creation it clears the game-in-progress flags, saves a new best
 * kill count and plays the game-over tone. paint shows the win or loss art, and FIRE or the left
 * soft key returns to the main menu.
 */
public static class Gameover extends FullCanvas
{
    private final Bardaasht owner;
   
    public Gameover(Bardaasht owner) {
        this.owner = owner;
            
        // gameStarted 0 makes the main menu offer Play Again instead of Continue2play.
        owner.gameStarted=0;
        owner.gameFlag =0;

         // Reads the stored best and writes frags only when it is larger and this game hasn't
         // written yet. Example: best 25 and frags 31 store 31, and later Gameovers skip the write
         // until PlayAgain turns highscorecheck on again.
         owner.topScore = owner.HighScoreDisplayDB();
            if(  owner.topScore < owner.frags && owner.highscorecheck) {
                owner.HighScore(owner.frags);
                
                owner.highscorecheck=false;
            }
            
            try {
                // play(1) plays the tone once. Exceptions from it are discarded.
                if (owner.muted == 0) {
                    owner.gameOverSound.play(1);
                }
            } catch (Exception e) {
                //ignore
            }
            
     }
   public void paint(Graphics g)
     {
         // win 0 is a loss. The two loss images are stacked, the second placed below the first by
         // its height.
         if (owner.win == 0) {
             g.drawImage(owner.goverloose1, 0, 0, Graphics.LEFT|Graphics.TOP);
             
             g.drawImage(owner.goverloose2, 0, owner.goverloose1.getHeight(), Graphics.LEFT|Graphics.TOP);
            // A losing game reaches here with gcnt at 0, since gcnt is advanced only by the
            // winning ending and this paint, and the key handler zeroes it. The reason for a
            // wrong-target loss therefore shows on the first 15 paints.
            owner.gcnt++;
            if(owner.gcnt <= 15 )
            {
               g.setColor(0xffffff);
               g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
               // wrong is the slot index plus 1. It is 1 for slot 0, the walker drawn with the
               // lawyer images, and 2 for slot 1, drawn with the peon images.
               if (owner.wrong == 1) g.drawString("You shot your lawyer", owner.screenW / 2, 120, Graphics.HCENTER | Graphics.TOP);
                else if (owner.wrong == 2) g.drawString("You shot the inspector", owner.screenW / 2, 120, Graphics.HCENTER | Graphics.TOP);
               
            }

            
       }

        else if(owner.win == 1) {
             g.drawImage(owner.goverwin1, 0, 0, Graphics.LEFT|Graphics.TOP);
             g.drawImage(owner.goverwin2, 0, owner.goverwin1.getHeight(), Graphics.LEFT|Graphics.TOP);
        }
        
       
     }
        
      /**
       * FIRE and the left soft key (-6) both go back to the main menu with a fresh round. gameend
       * stays 1, so the menu shows Play Again and the next start runs PlayAgain.
       */
      public void keyPressed(int keyCode) {
        
      switch (getGameAction(keyCode))
             {
             case  Canvas.FIRE :

               owner.state = 2;
               owner.gameFlag =0;
               owner.gameStarted=0;
               owner.gcnt=0;
               owner.resetRound();
               owner.display.setCurrent(owner.intro);
               break;

             default:
               if(keyCode==-6){
              
                owner.state = 2;
                owner.gameFlag =0;
                owner.gameStarted=0;
                 owner.gcnt=0;
                owner.resetRound();
                 owner.display.setCurrent(owner.intro);
               }
               break;
            }
      
      }
      
    
}


/**
 * The splash, title, menus and info pages all share this canvas. state selects what paint draws
 * and how scroll reacts to keys.
 */
public static class Intro extends FullCanvas
{

    private final Bardaasht owner;

    public Intro(Bardaasht owner) {
         this.owner = owner;


    }

    /**
     * Draws the screen chosen by state and advances that screen's counters, so animation speed
     * follows the repaint rate. splashCnt grows on every paint in any state and is reset only when
     * the splash ends.
     */
    public void paint(Graphics g) {
            DirectGraphics dg = DirectUtils.getDirectGraphics(g);
           owner.splashCnt++;
            
            if(owner.state == 0)
         {
            // The first 20 paints draw the loading bar. The red track is 105 px and the black fill
            // grows 5 px a paint, so at paint 20 it is 100 px.
            if(owner.splashCnt <= 20){
              g.drawImage(owner.loading,0,0,Graphics.LEFT|Graphics.TOP);
             g.setColor(0xff0000);
             g.fillRect(39,194,105,8);
             g.setColor(0x000000);
             g.fillRect(39,194,owner.splashCnt * 5,8);
            // The intro tone starts one paint before the splash image replaces the bar.
            if ( owner.splashCnt == 19 ) {
                    if ( owner.muted == 0) {
                        try {  owner.introSound.play(1); } catch (Exception e) { }

                    }
                }
         }
           else if(owner.splashCnt > 20){
              g.setColor(0x000000);
              g.fillRect(0, 0, owner.screenW, owner.screenH);
              g.drawImage(owner.intro2,owner.screenW/2,owner.screenH/2 - 30,Graphics.HCENTER|Graphics.TOP);

           if(owner.splashCnt == 40){

                  owner.state= 1;
                   owner.splashCnt = 0;
                  owner.introStep =0;


              }

           }

         }
            else if(owner.state == 1)
        {

             // introcnt is 1 only once, so the title image is loaded a single time. After that the
             // counter cycles through 3 to 10, because it is set back to 2 after 10.
             owner.introcnt++;
             // Clearing fireKey here drops any FIRE pressed before this paint. On first entry it
             // also replaces the splash's 5, so presses start to count.
             owner.fireKey = 0;
             if(owner.introcnt == 1) {
                  try { owner.imgintro=Image.createImage("/imgintro.png"); }
                  catch(Exception e) {e.printStackTrace(); }
             }
             g.drawImage(owner.imgintro, 0, 0, Graphics.LEFT|Graphics.TOP);
             // The joystick prompt is hidden when introcnt is 5 or 10, which makes it blink.
             if (owner.introcnt%5 != 0)
                g.drawImage(owner.imgjoy, owner.screenW/2,150, Graphics.HCENTER|Graphics.TOP);

             if(owner.introcnt >= 10)
                owner.introcnt = 2;
             // introStep 5 lets scroll send the next FIRE from the title screen to the main menu.
             owner.introStep = 5;
    }
            else if(owner.state == 2)
            {
                 g.setColor(0x000000);
                 g.fillRect(0, 0, owner.screenW, owner.screenH);
                 // Reset on every menu paint, so the story always opens on its first page.
                 owner.helpPage =0;
                 g.drawImage(owner.imgintro,0,0,Graphics.LEFT|Graphics.TOP);
                // arrowCnt cycles 0 to 12. The arrows sit at 30 and 139 for ten frames, then 2 px
                // further in for three, which makes them pulse.
                if(owner.arrowCnt <10)
                {
                     dg.drawImage(owner.arrow,30,153,Graphics.LEFT |Graphics.TOP,DirectGraphics.FLIP_HORIZONTAL);
                     g.drawImage(owner.arrow,139,153,Graphics.LEFT |Graphics.TOP);
                }
                else if(owner.arrowCnt >= 10)
                {

                     dg.drawImage(owner.arrow,32,153,Graphics.LEFT |Graphics.TOP,DirectGraphics.FLIP_HORIZONTAL);
                     g.drawImage(owner.arrow,137,153,Graphics.LEFT |Graphics.TOP);

                }
                owner.arrowCnt++;

                if(owner.arrowCnt > 12) owner.arrowCnt = 0;

                 g.setColor(0xffff66);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                 // While next is below 2 a step was just taken. No label matches, so imgmenu fills
                 // the label's place until two paints bring next back to 2.
                 if(owner.selectno == 1 && owner.next == 2)
                 {
                      // A started game offers Continue2play. Otherwise a finished game offers Play
                      // Again and a fresh launch offers Start2play.
                      if(owner.gameStarted==1 && owner.gameend==1)
                                g.drawString("Continue2play",owner.screenW/2,owner.hpos,Graphics.HCENTER|Graphics.TOP);
                      else if(owner.gameStarted!=1 && owner.gameend==1)
                                g.drawString("Play Again", owner.screenW/2,owner.hpos , Graphics.HCENTER| Graphics.TOP);
                       else if(owner.gameStarted==1 && owner.gameend!=1)
                                g.drawString("Continue2play",owner.screenW/2,owner.hpos,Graphics.HCENTER|Graphics.TOP);
                       else if(owner.gameStarted!=1 && owner.gameend!=1)
                                g.drawString("Start2play",owner.screenW/2,owner.hpos,Graphics.HCENTER|Graphics.TOP);

                 }
                else if(owner.selectno == 2 && owner.next == 2)
                {

                    g.drawString("Game2play",owner.screenW/2,owner.hpos,Graphics.HCENTER|Graphics.TOP);

                }

                 else if(owner.selectno == 3 && owner.next == 2)
                {
                            
                     g.drawString("How2play", owner.screenW / 2,owner.hpos ,  Graphics.HCENTER | Graphics.TOP);
 
                }

                else if(owner.selectno == 4 && owner.next == 2)
                {

                     g.drawString("The Cast", owner.screenW / 2, owner.hpos,   Graphics.HCENTER | Graphics.TOP);
                    
                }
                else if(owner.selectno == 5 && owner.next == 2)
                {
                   // The label shows the current mute setting, which FIRE on this item flips.
                   if(owner.muted == 0)
                      g.drawString("Sound ON", owner.screenW / 2, owner.hpos,   Graphics.HCENTER | Graphics.TOP);
                   else
                      g.drawString("Sound OFF", owner.screenW / 2, owner.hpos,  Graphics.HCENTER | Graphics.TOP);
                        
                 
                }
               else if(owner.selectno == 6 && owner.next == 2)
               {
                     g.drawString("Top Score",owner.screenW/2, owner.hpos,Graphics.HCENTER|Graphics.TOP);

               }
                else if(owner.selectno == 7 && owner.next == 2)
               {
                     g.drawString("About", owner.screenW/2, owner.hpos,Graphics.HCENTER|Graphics.TOP);

               }
               else if(owner.selectno == 8 && owner.next == 2)
               {
                 g.drawString("Exit", owner.screenW/2, owner.hpos,Graphics.HCENTER|Graphics.TOP);                    }
               else if(owner.next < 2) { 
                    // Two paints take next from 0 to 2, after which keyPressed accepts LEFT or
                    // RIGHT again.
                    owner.next++;
                   g.drawImage(owner.imgmenu,owner.screenW/2,owner.hpos,Graphics.HCENTER | Graphics.TOP);}



            }

  
    
            else if(owner.state == 3)
            {
                 g.drawImage(owner.imgintro,0,0,Graphics.LEFT|Graphics.TOP);
                 g.setColor(0x000000);
                 g.fillRect(0,0,owner.screenW, 150);
                 g.setColor(0xffffff);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
               // Page 0 ends with a down triangle and page 1 starts with an up one. UP and DOWN in
               // keyPressed keep helpPage within 0..1.
               if(owner.helpPage == 0)
               {
                     g.drawString("Game2play",owner.screenW / 2, 5,Graphics.HCENTER|Graphics.TOP);
                     g.drawString("You play as Aditya (Bobby",1, 20,Graphics.LEFT| Graphics.TOP);
                     g.drawString("Deol). Your brother Anuj",1, 35,Graphics.LEFT| Graphics.TOP);
                     g.drawString("(Ritesh Deskmukh) was shot",1,50,Graphics.LEFT|Graphics.TOP);
                     g.drawString("in a police encounter for drug",1, 65,Graphics.LEFT| Graphics.TOP);
                    g.drawString("possession. You know he was",1, 80,Graphics.LEFT| Graphics.TOP);
                    g.drawString("set up & would never do such a",1, 95,Graphics.LEFT| Graphics.TOP);
                    g.drawString("a thing! You're left with no",1, 110,Graphics.LEFT| Graphics.TOP);
                    g.drawString("choice but to pick up the gun",1, 125,Graphics.LEFT| Graphics.TOP);
                    dg.fillTriangle(owner.screenW/2,150,owner.screenW/2-4, 140,owner.screenW/2+4,140, 0xffffffff);

                  }else if(owner.helpPage == 1){
                      
                      dg.fillTriangle(owner.screenW/2,5,owner.screenW/2-4, 15,owner.screenW/2+4,15, 0xffffffff);

                      g.drawString("to prove his innocence.",1, 20,Graphics.LEFT| Graphics.TOP);
                      g.drawString("Payal (Lara Dutta) is waiting",1, 35,Graphics.LEFT| Graphics.TOP);
                      g.drawString("for you at the courtroom,",1, 50,Graphics.LEFT| Graphics.TOP);
                      g.drawString("but the villians will try to",1, 65,Graphics.LEFT| Graphics.TOP);
                      g.drawString("wipe you out before you",1, 80,Graphics.LEFT| Graphics.TOP);
                      g.drawString("reach it. You have to reach",1, 95,Graphics.LEFT| Graphics.TOP);
                      g.drawString("the courtroom to clear your",1, 110,Graphics.LEFT| Graphics.TOP);
                      g.drawString("brother's image. Kill",1, 125,Graphics.LEFT| Graphics.TOP);
                      g.drawString("everybody who comes in your",1, 140,Graphics.LEFT| Graphics.TOP);
                      g.drawString("way & win your lady love.",1, 155,Graphics.LEFT| Graphics.TOP);

                  }
               
        }

            else if(owner.state == 4)
            {

                g.drawImage(owner.imgintro,0,0,Graphics.LEFT|Graphics.TOP);
                g.setColor(0x000000);
                g.fillRect(0,0,owner.screenW, 150);
                g.setColor(0xffffff);
                 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                 g.drawString("How2play",owner.screenW / 2, 5,Graphics.HCENTER|Graphics.TOP);
                 g.drawString("KEY LEFT: Aim left.",1, 20,Graphics.LEFT| Graphics.TOP);
                 g.drawString("KEY RIGHT: Aim right.",1, 35,Graphics.LEFT| Graphics.TOP);
                 g.drawString("KEY UP: Aim up.",1, 50,Graphics.LEFT| Graphics.TOP);
                 g.drawString("KEY DOWN: Aim down.",1, 65,Graphics.LEFT| Graphics.TOP);
                 g.drawString("KEY FIRE: To shoot a bullet.",1, 80,Graphics.LEFT| Graphics.TOP);
                  g.drawString("KEY 7: Reload your revolver.",1, 95,Graphics.LEFT| Graphics.TOP);
                    g.drawString("You need 40 kills to complete",1, 110,Graphics.LEFT| Graphics.TOP);
                    g.drawString("the game. Make sure you",1, 125,Graphics.LEFT| Graphics.TOP);
                    g.drawString("don't kill your lawyer or",1, 140,Graphics.LEFT| Graphics.TOP);
                    g.drawString("the Inspector by mistake.",1, 155,Graphics.LEFT| Graphics.TOP);

        }

            else if(owner.state == 6)
            {

                            g.drawImage(owner.imgintro,0,0,Graphics.LEFT|Graphics.TOP);
                            g.setColor(0x000000);
                            g.fillRect(0,0,owner.screenW, 150);

                            g.setColor(0xffffff);
                   g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                      // Reads the store on every paint. 0 means no score was ever saved, which
                      // shows the not-played text.
                      if( owner.HighScoreDisplayDB()>0 )
               {
                    g.drawString("TOP SCORE", owner.screenW / 2, 5, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("Highest Kill Count: "+ owner.HighScoreDisplayDB(), owner.screenW / 2, owner.screenH / 2, Graphics.HCENTER | Graphics.TOP);
               }
               else
               {
                    g.drawString("You've Not Yet", getWidth() / 2,owner.screenH / 2 - 6, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("Played The Game", getWidth() / 2,owner.screenH / 2 + 6, Graphics.HCENTER | Graphics.TOP);
                }

            }
            else if(owner.state == 5)
            {

                    g.drawImage(owner.imgintro,0,0,Graphics.LEFT|Graphics.TOP);
                    g.setColor(0x000000);
                    g.fillRect(0,0,owner.screenW, 150);
                    g.setColor(0xffffff);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                   g.drawString("Starring", owner.screenW / 2, 10, Graphics.HCENTER | Graphics.TOP);
                   g.drawString("Bobby Deol", 15, 35,  Graphics.LEFT| Graphics.TOP);
                   g.drawString("Lara Dutta", 15, 55,  Graphics.LEFT| Graphics.TOP);
                    g.drawString("Ritesh Deskmukh", 15, 75,  Graphics.LEFT|Graphics.TOP);
                    g.drawString("Tara Sharma", 15, 95,   Graphics.LEFT| Graphics.TOP);
                     g.drawString("Rahul Dev", 15, 115,   Graphics.LEFT| Graphics.TOP);
           }

            else if(owner.state == 7)
            {
                g.drawImage(owner.imgintro,0,0,Graphics.LEFT|Graphics.TOP);
                g.setColor(0x000000);
                g.fillRect(0,0,owner.screenW, 150);
                g.setColor(0xffffff);
                 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("About", owner.screenW / 2, 5, Graphics.HCENTER | Graphics.TOP);
                g.drawString("For any enquiries, send an",1, 20,Graphics.LEFT|Graphics.TOP);
                g.drawString("email to", 1, 35,Graphics.LEFT |Graphics.TOP);
                g.drawString("games@gamestudio.example", 1, 50,Graphics.LEFT |Graphics.TOP);
                g.drawString("© 2004 Silver Screen Films", 1,65,Graphics.LEFT |Graphics.TOP);
                 g.drawString("Pvt. Ltd. All Rights Reserved.", 1, 80,Graphics.LEFT |Graphics.TOP);
                g.drawString("Game technology and Game", 1, 95,Graphics.LEFT |Graphics.TOP);
                g.drawString("Game development",1, 110,Graphics.LEFT |Graphics.TOP);
                 g.drawString("© Gamestudio Ltd. All Rights", 1, 125,Graphics.LEFT |Graphics.TOP);
                g.drawString("Reserved. Visit us at", 1, 140,Graphics.LEFT |Graphics.TOP);
               g.drawString("www.gamestudio.example", 1, 155,Graphics.LEFT |Graphics.TOP);
        }
            else if(owner.state == 8)
            {
            // Quitting happens from paint: destroyApp cancels the timer, then notifyDestroyed
            // tells the platform the MIDlet is done.
            owner.destroyApp(false);
            owner.notifyDestroyed();
         }
            else if(owner.state == 10)
         {
            
             // Starting after a finished game first restores new-game values through PlayAgain. A
             // game left from the in-game menu goes on untouched.
             if(owner.gameend == 1 ) {
                 
                 owner.gameend = 0;
                 owner.PlayAgain();
                 

             }

             // gameFlag 0 keeps GameCanvas.scroll from pausing while the switch to the game canvas
             // is still pending.
             owner.gameFlag = 0;

             // state stays 10, so the timer now ticks GameCanvas, and Intro isn't repainted during
             // play.
             owner.display.setCurrent(owner.gameCanvas);
         }
         else if(owner.state == 15)
         {
                     g.drawImage(owner.imgintro, 0, 0, Graphics.LEFT|Graphics.TOP);
                     dg.drawImage(owner.arrow, 30, 153, Graphics.LEFT | Graphics.TOP, DirectGraphics.FLIP_HORIZONTAL);
                     g.drawImage(owner.arrow, 139, 153, Graphics.LEFT | Graphics.TOP);
                     g.setColor(0xffff66);
                     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                   // In-game menu with four items. Its arrows are drawn in fixed places without
                   // the main menu's pulse.
                   if(owner.selectno == 1 && owner.next == 2)
                     {
                             g.drawString("Continue2play",owner.screenW/2,owner.hpos,Graphics.HCENTER|Graphics.TOP);
                    }else if(owner.selectno == 2 && owner.next == 2)
                    {
                        g.drawString("New Game", owner.screenW/2,owner.hpos, Graphics.HCENTER|Graphics.TOP);
                    }
                    else if(owner.selectno == 3 && owner.next == 2)
                   {
                        g.drawString("Main Menu", owner.screenW/2, owner.hpos,Graphics.HCENTER|Graphics.TOP);

                    }
                   else if(owner.selectno == 4 && owner.next == 2)
                   {
                    g.drawString("Exit", owner.screenW/2, owner.hpos,Graphics.HCENTER|Graphics.TOP);
                    }
                  else if(owner.next < 2){
                        owner.next++;
                       g.drawImage(owner.imgmenu, owner.screenW/2, owner.hpos, Graphics.HCENTER | Graphics.TOP);}



         }


    }

    /**
     * Runs once per timer tick outside play. It applies a pending LEFT or RIGHT step, then at most
     * one FIRE action chosen by state and selectno, then asks for a repaint. The else-if chain
     * lets one FIRE act once, so opening a page can't also close it in the same tick.
     */
    public void scroll() {
        // Main menu steps wrap within 1..8, so LEFT on item 1 goes to 8.
        if(owner.upKey == 1 && owner.state == 2 && owner.selectno >1 )
        {
        owner.selectno--; owner.upKey = 0;
        }
        else if(owner.upKey == 1 && owner.state == 2 && owner.selectno == 1 )
        {
        owner.selectno= 8; owner.upKey = 0;
        }
         else if(owner.upKey == 1 && owner.state == 15 && owner.selectno >1 )
        {
        owner.selectno--; owner.upKey = 0;
        }
        else if(owner.upKey == 1 && owner.state == 15 && owner.selectno == 1 )
        {
        owner.selectno= 4; owner.upKey = 0;
        }

        // RIGHT steps forward. Item 8 of the main menu and item 4 of the in-game menu both wrap to
        // 1.
        if(owner.downKey == 1 && owner.state == 2 && owner.selectno <8)
        {
        owner.selectno++; owner.downKey = 0;
        }
        else if(owner.downKey == 1 && owner.state == 2 && owner.selectno == 8 )
        {
        owner.selectno= 1; owner.downKey = 0;
        }
         else if(owner.downKey == 1 && owner.state == 15 && owner.selectno <4)
        {
        owner.selectno++; owner.downKey = 0;
        }
        else if(owner.downKey == 1 && owner.state == 15 && owner.selectno == 4 )
        {
        owner.selectno= 1; owner.downKey = 0;
        }


        // Checked first: while the title is up, introStep is 5, and FIRE opens the main menu
        // whatever selectno is.
        if(owner.fireKey == 1 && owner.introStep == 5)
        {
            owner.state = 2;
            owner.introStep = 0;
            owner.fireKey=0;
       }

            else  if(owner.fireKey == 1 && (owner.state == 2 || owner.state==15) && owner.selectno == 1 )
       {
             // Item 1 in either menu starts or resumes play. Intro.paint's state 10 branch makes
             // the switch.
             owner.state = 10;
            owner.fireKey=0;
       }
          else  if(owner.fireKey == 1 && owner.state == 15 && owner.selectno == 2)
            {
            // New Game from the in-game menu resets level, kills, win and lives and a round, so
            // play restarts at the story intro.
            owner.scene = 3;
            owner.level = 1; owner.frags = 0; owner.win=0; owner.lives = 10;
            owner.resetRound();
            owner.state = 10;
             owner.fireKey=0;
            }
            else if(owner.fireKey == 1 && owner.state == 15 && owner.selectno == 4)
      {
            // Exit: state 8 quits on the next paint.
            owner.state = 8;
       }
      else  if(owner.fireKey == 1 && owner.state == 15 && owner.selectno == 3)
      {
           // Main Menu selects item 1, which reads Continue2play because the game has started.
           owner.selectno = 1 ;
            owner.fireKey=0; owner.state = 2;
       }
        else  if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 2)
        {
        // Each page item opens its page, and FIRE on that page returns to the menu. scroll changes
        // selectno only in states 2 and 15, so on a page it still names the item that opened it.
        owner.state = 3; owner.fireKey=0;
        }
        else if(owner.fireKey == 1 && owner.state == 3 && owner.selectno == 2)
       {
            owner.state = 2; owner.fireKey=0;
       }
       else  if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 3)
        {  owner.state = 4; owner.fireKey=0;
       }
     else if(owner.fireKey == 1 && owner.state == 4 && owner.selectno == 3)
       {
           owner.state = 2; owner.fireKey=0;
       }
      else  if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 4)
       {  owner.state = 5; owner.fireKey=0;
       }
       else if(owner.fireKey == 1 && owner.state == 5 && owner.selectno == 4)
       {
            owner.state = 2; owner.fireKey=0;
       }
       else  if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 5 && owner.muted == 0 )
       {      owner.muted = 1;
                owner.fireKey=0;
       }
       else if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 5 && owner.muted == 1 )
       {      owner.muted = 0; owner.fireKey=0;

       }
        else  if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 6)
       {  owner.state = 6; owner.fireKey=0;
       }
        else if(owner.fireKey == 1 && owner.state == 6 && owner.selectno == 6)
       {
            owner.state = 2; owner.fireKey=0;
       }
        else if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 7)
       {
            owner.state = 7; owner.fireKey=0;
       }
        else  if(owner.fireKey == 1 && owner.state == 7 && owner.selectno == 7)
       {  owner.state = 2; owner.fireKey=0;
       }
        else  if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 8)
       {  owner.state = 8;
       }

        // One repaint per tick drives Intro's animations and counters.
        repaint();
    }

      /**
       * LEFT and RIGHT step through the menu, and UP and DOWN turn help pages. A press only sets a
       * flag for scroll to act on.
       */
      public void keyPressed(int keyCode) {


       switch (getGameAction(keyCode))
             {

            case  Canvas.LEFT :
                // A step is taken only when the last one was used and next is 2. Setting next to 0
                // starts the two-paint delay.
                if(owner.upKey == 0 && owner.next == 2) { owner.upKey = 1; owner.next =0; }

            break;

            case  Canvas.RIGHT :
                if(owner.downKey == 0 && owner.next == 2) { owner.downKey = 1; owner.next =0;  }

            break;

            case  Canvas.FIRE :
                // Leaving a page sets next to 2 so the menu label shows at once instead of after
                // the imgmenu delay. States 2 and below, and 15, keep next as it is.
                if(owner.fireKey == 0) { owner.fireKey = 1; if(owner.state > 2 & owner.state!= 15)owner.next =2; }

            break;

            case Canvas.UP :
                // Both clamps keep helpPage at 0 or 1.
                if(owner.state == 3) { owner.helpPage--; if(owner.helpPage <=0) owner.helpPage = 0; }
            break;

           case Canvas.DOWN :
                if(owner.state == 3) { owner.helpPage++; if(owner.helpPage >=1) owner.helpPage = 1; }
            break;

            //LEFT_SOFT = -6
            default:
                // The left soft key acts like FIRE on these screens.
                if(keyCode== -6 ) {
                     if(owner.fireKey == 0) owner.fireKey = 1;
                     if(owner.state > 2 & owner.state!= 15)owner.next =2;
                }
            break;

        }
        
    }


  }

 

/**
 * Play canvas. paint runs the whole game step for the current scene: the story fade, spawning,
 * enemy fire, shooting, the status bar and level changes. scroll moves the crosshair, and
 * keyPressed sets aim, shots, reload and pause. Because the game advances only when paint runs,
 * stopping repaints freezes it.
 */
public static class GameCanvas extends FullCanvas
{
      private final Bardaasht owner;
public GameCanvas(Bardaasht owner) {
        this.owner = owner;

        }

    /**
     * Every paint counts as one frame. Setting gameStarted here makes the menu offer
     * Continue2play.
     */
    public void paint(Graphics g)
   {
        owner.gameStarted=1;
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);

              if(owner.scene == 3)
                {

                    g.drawImage(owner.imgintro,0,0,Graphics.LEFT|Graphics.TOP);
                    g.setColor(0x000000);
                    // A 9 by 11 grid of 20 px cells covers 180 by 220 px, enough for the 176 by
                    // 208 screen. Each cell gets a black square of side fade centred in it, so
                    // fade 20 blacks out the screen and fade 0 draws nothing. Example: fade 8
                    // draws 8 px squares set 6 px into each cell.
                    for(int i =0;i<9;i++)
                      {
                          for(int j =0; j<11;j++)
                          {
                            g.fillRect(i * 20 + (20 - owner.fade)/2 , j * 20 + (20 - owner.fade)/2, owner.fade, owner.fade);
                          }
                      }
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.setColor(0xffffff);
                     // fade out the squares, then show the story text
                          if(owner.fade < 20)
                            owner.fade += 2;
                            else  if(owner.fade >= 0) {
                            // The story text appears once fade has reached 20, ten paints after it
                            // starts at 0.
                            g.drawString("Aditya, your brother Anuj",1,20, Graphics.LEFT | Graphics.TOP);
                            g.drawString("was killed in a police",1,35,Graphics.LEFT | Graphics.TOP);
                            g.drawString("encounter for drug",1,50,Graphics.LEFT | Graphics.TOP);
                            g.drawString("possession. But you know the",1,65,Graphics.LEFT | Graphics.TOP);
                            g.drawString("truth behind his mysterious",1,80,Graphics.LEFT | Graphics.TOP);
                            g.drawString("death. As you reach the court",1,95,Graphics.LEFT | Graphics.TOP);
                            g.drawString("to let the world know the",1,110,Graphics.LEFT | Graphics.TOP);
                            g.drawString("truth, villians appear at you",1,125,Graphics.LEFT | Graphics.TOP);
                            g.drawString("from all directions. Kill all of",1,140,Graphics.LEFT | Graphics.TOP);
                            g.drawString("them & let the Truth Prevail!",1,155,Graphics.LEFT | Graphics.TOP);
                            g.setColor(0xFFCC00);
                            g.drawString("Press 'FIRE' To Continue", owner.screenW / 2, 190, Graphics.HCENTER | Graphics.TOP);
                        
                      }
                        
                        
                 }

                    else if(owner.scene == 2)
            {
                // The field is drawn first, then the black squares shrink by 2 px a paint so it
                // shows through them. At fade 0 play begins; from a full blackout at 20 this takes
                // ten paints.
                g.drawImage(owner.gamebg,0,0,Graphics.LEFT|Graphics.TOP);
                g.drawImage(owner.pot, 0, 95 ,Graphics.LEFT|Graphics.TOP);
                g.drawImage(owner.pole, owner.screenW - owner.pole.getWidth(), 0,Graphics.LEFT|Graphics.TOP);
                g.setColor(0x000000);
                    for(int i =0;i<9;i++)
                      {
                          for(int j =0; j<11;j++)
                          {
                            g.fillRect(i * 20 + (20 - owner.fade)/2 , j * 20 + (20 - owner.fade)/2, owner.fade, owner.fade);
                          }
                      }
                    
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.setColor(0xffffff);
                    // fade in the game background
                          if(owner.fade > 0)
                            owner.fade -= 2;
                            else  if(owner.fade <= 0){ owner.scene = 1; owner.fade = 0; }

                            // The status strip from y 190 is filled solid until play draws its
                            // contents.
                            g.setColor(0x333366);
                             g.fillRect(0,190, owner.screenW, owner.screenH);

                }
             else  if (owner.scene == 10 ) {
                  // gcnt times the ending. The bobby frames change every 3 paints up to 18, bobby7
                  // holds to 30 while lara1 to lara4 come in, and lara5 shows from 31 to 33.
                  owner.gcnt++;
                  g.setColor(0x333366);
                  g.fillRect(0, 0, owner.screenW, owner.screenH);
                  g.drawImage(owner.gamebg, 0, 0, Graphics.LEFT | Graphics.TOP);
                    
                   if(owner.gcnt <= 3)
                       g.drawImage(owner.bobby1,70,120,Graphics.LEFT|Graphics.TOP);
                   else if(owner.gcnt >=4 && owner.gcnt <=6)
                       g.drawImage(owner.bobby2,73,109,Graphics.LEFT|Graphics.TOP);
                   else if(owner.gcnt >=7 && owner.gcnt <=9)
                      g.drawImage(owner.bobby3,73,101,Graphics.LEFT|Graphics.TOP);
                  else if(owner.gcnt >=10 && owner.gcnt <=12)
                      g.drawImage(owner.bobby4,76,96,Graphics.LEFT|Graphics.TOP);
                   else if(owner.gcnt >=13 && owner.gcnt <=15)
                      g.drawImage(owner.bobby5,75,95,Graphics.LEFT|Graphics.TOP);
                   else if(owner.gcnt >=16 && owner.gcnt <=18)
                      g.drawImage(owner.bobby6,77,94,Graphics.LEFT|Graphics.TOP);
                  else if(owner.gcnt >=19 && owner.gcnt <=30)
                      g.drawImage(owner.bobby7,82,93,Graphics.LEFT|Graphics.TOP);
                  else if(owner.gcnt >=31 && owner.gcnt <=33)
                      g.drawImage(owner.lara5,70,93,Graphics.LEFT|Graphics.TOP);

                  if(owner.gcnt >=19 && owner.gcnt <=21)
                      g.drawImage(owner.lara1,-5,96,Graphics.LEFT|Graphics.TOP);
                  else if(owner.gcnt >=22 && owner.gcnt <=24)
                      g.drawImage(owner.lara2,21,98,Graphics.LEFT|Graphics.TOP);
                   else if(owner.gcnt >=25 && owner.gcnt <=27)
                      g.drawImage(owner.lara3,35,100,Graphics.LEFT|Graphics.TOP);
                   else if(owner.gcnt >=28 && owner.gcnt <=30)
                      g.drawImage(owner.lara4,64,96,Graphics.LEFT|Graphics.TOP);
                   
                   g.drawImage(owner.pot, 0, 95,Graphics.LEFT|Graphics.TOP);
                    g.drawImage(owner.pole, owner.screenW - owner.pole.getWidth(), 0,Graphics.LEFT|  Graphics.TOP );

                    // From paint 34 lara6 stays with the text panel. FIRE first turns to the
                    // second text page, then ends the game.
                    if(owner.gcnt >=34) {
                   g.drawImage(owner.lara6,72,93,Graphics.LEFT|Graphics.TOP);
                   g.setColor(0x000000);
                   g.fillRect(0,150, owner.screenW, owner.screenH);
                   g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                   g.setColor(0xffffff);
                   if(owner.endtext == 0)
                   {
                     g.drawString("After a tough fight, you go",1, 155,Graphics.LEFT | Graphics.TOP);
                     g.drawString("into the courtroom with Payal",1, 170,Graphics.LEFT | Graphics.TOP);
                     g.drawString("& let the world know the",1, 185,Graphics.LEFT | Graphics.TOP);
                   }
                  else if(owner.endtext == 1)
                   {
                     g.drawString("truth behind your brother's",1, 155,Graphics.LEFT | Graphics.TOP);
                     g.drawString("merciless death.",1, 170,Graphics.LEFT | Graphics.TOP);
                   }
                   g.drawImage(owner.imgjoy, owner.screenW/2, owner.screenH - owner.imgjoy.getHeight(),
                  Graphics.HCENTER | Graphics.TOP);
                }

                  }
             else if(owner.scene == 1)
            {
                
                         g.setColor(0x333366);
                                
                                
                             g.fillRect(0,0, owner.screenW, owner.screenH );
                             g.drawImage(owner.gamebg,0,0,Graphics.LEFT|Graphics.TOP);

                 // Enemy 5 (Boss)
                         if(owner.man[8] == 1)
                         {
                          // Fixed-spot enemies reset their position every paint and act on mcnt
                          // alone. This one flashes at 36, fires at 37 and leaves after 50.
                          owner.manx[8] = 32; owner.many[8]=73;
                            
                          g.drawImage(owner.enemy[10], owner.manx[8], owner.many[8],Graphics.LEFT|Graphics.TOP );
                          owner.mcnt[8]++;
                            if(owner.mcnt[8] == 36)
                            {
                                g.drawImage(owner.fire1, owner.manx[8] + 3, owner.many[8],Graphics.LEFT|Graphics.TOP );

                            }
                            else if(owner.mcnt[8] == 37)
                            {
                               g.drawImage(owner.fire2, owner.manx[8] , owner.many[8]- 2,Graphics.LEFT|Graphics.TOP );
                                    // Enemy fire counts only when no hit is in progress. hit
                                    // becomes 1 to 3 at level 1 and 1 to 2 later, and only 1 hits.
                                    // The chance is therefore 1 in 3 at level 1 and 1 in 2 from
                                    // level 2. fired 1 starts the red flash further down.
                                    if(owner.fired  == 0)
                                    {
                                       owner.sRandom = new Random();
                                      if(owner.level > 1)
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 2);
                                      else
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 3);
                                      owner.hit++;
                                      if(owner.hit == 1) owner.fired = 1;
                                    }
                            }

                            // Leaving on its own frees this enemy's place in enemycnt. The guard
                            // keeps the count from going below 0.
                            if(owner.mcnt[8] > 50)
                            {

                                owner.man[8] = 0;
                                if( owner.enemycnt >0 ) owner.enemycnt--;
                            }
                          }
                       //Enemy 6
                         if(owner.man[9] == 1)
                         {
                             // Slot 9 stands at (140, 73), flashes at 36, fires at 37 and leaves
                             // after 55.
                             owner.manx[9] = 140; owner.many[9]=73;

                            g.drawImage(owner.enemy[11], owner.manx[9], owner.many[9],Graphics.LEFT | Graphics.TOP );
                            owner.mcnt[9]++;
                            if(owner.mcnt[9] == 36)
                            {
                              g.drawImage(owner.fire1, owner.manx[9] - 4, owner.many[9],Graphics.LEFT|Graphics.TOP );
                            }
                            else if(owner.mcnt[9] == 37)
                            {
                                 g.drawImage(owner.fire2, owner.manx[9] - 6, owner.many[9] - 2,Graphics.LEFT|Graphics.TOP );
                                 if(owner.fired  == 0)
                                    {
                                       owner.sRandom = new Random();
                                      if(owner.level > 1)
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 2);
                                      else
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 3);
                                      owner.hit++;
                                      if(owner.hit == 1) owner.fired = 1;
                                    }
                            }

                            if(owner.mcnt[9] > 55)

                            {

                                owner.man[9] = 0;
                                if( owner.enemycnt >0 ) owner.enemycnt--;
                            }

                         }
                         //Enemy 1 Lawyer
                        if(owner.man[0] == 0)
                         {
                             // A free walker slot respawns at once. A random 1 or 2 picks walking
                             // right from x -15 or walking left from x 185, on row 73.
                             owner.sRandom = new Random();
                            owner.man[0] = Math.abs(owner.sRandom.nextInt() % 2);
                            owner.man[0]++;
                            if(owner.man[0]  == 1) owner.manx[0] = -15;
                            else if(owner.man[0]  == 2) owner.manx[0]= 185;

                             owner.many[0] = 73;
                         }
                         else if(owner.man[0] == 1)
                         {
                             owner.mcnt[0]++;
                         // Every third paint uses the second frame one pixel higher, which gives
                         // the walk a bob.
                         if(owner.mcnt[0]%3 != 0) g.drawImage(owner.lawyer1,owner.manx[0],
                         owner.many[0],Graphics.LEFT|Graphics.TOP );
                         else g.drawImage(owner.lawyer2,owner.manx[0],
                         owner.many[0] - 1,Graphics.LEFT|Graphics.TOP );
                         // The walker moves 3 px a paint. Past screenW + 20 (196) it is off
                         // screen, and status 3 starts its wait.
                         owner.manx[0]+=3;
                         if(owner.manx[0] > owner.screenW+20) owner.man[0] = 3;
                       }
                        else if(owner.man[0] == 2)
                         {
                         owner.mcnt[0]++;
                         // Walking left draws the same frames mirrored.
                         if(owner.mcnt[0]%3 != 0) dg.drawImage(owner.lawyer1,owner.manx[0],
                         owner.many[0],Graphics.LEFT|Graphics.TOP,DirectGraphics.FLIP_HORIZONTAL);
                         else dg.drawImage(owner.lawyer2,owner.manx[0],
                         owner.many[0] - 1,Graphics.LEFT|Graphics.TOP,DirectGraphics.FLIP_HORIZONTAL );
                         owner.manx[0]-=3;
                         if(owner.manx[0] < -20) owner.man[0] = 3;

                       }
                        else if(owner.man[0] >= 3)
                        {
                            // The status counts up from 3 to 15, a 12-paint wait, and then 0
                            // brings a new spawn on the next paint.
                            owner.man[0]++;
                             if(owner.man[0] >= 15)
                             {
                                    owner.man[0] = 0;

                            }

                        }
                //Enemy 2 Peon
                 if(owner.man[1] == 0)
                         {
                             // The peon spawns 50 px off either edge, at -50 or screenW + 50
                             // (226), so it walks in from out of view. Its sprite faces the other
                             // way, so it is mirrored when moving right.
                             owner.sRandom = new Random();
                            owner.man[1] = Math.abs(owner.sRandom.nextInt() % 2);
                            owner.man[1]++;
                            if(owner.man[1]  == 1) owner.manx[1] = -50;
                            else if(owner.man[1]  == 2) owner.manx[1]= owner.screenW+50;

                             owner.many[1] = 73;
                         }

                   else  if(owner.man[1] == 1)
                         {
                       owner.mcnt[1]++;
                     if(owner.mcnt[1]%3 != 0) dg.drawImage(owner.peon1,owner.manx[1],
                     owner.many[1],Graphics.LEFT|Graphics.TOP,DirectGraphics.FLIP_HORIZONTAL );
                      else dg.drawImage(owner.peon2,owner.manx[1],
                       owner.many[1] - 1,Graphics.LEFT|Graphics.TOP,DirectGraphics.FLIP_HORIZONTAL );
                       owner.manx[1]+=3;

                       if(owner.manx[1]  > owner.screenW+20) owner.man[1]= 3;

                     }
                    else if(owner.man[1] == 2)
                         {
                       owner.mcnt[1]++;
                       if(owner.mcnt[1]%3 != 0) g.drawImage(owner.peon1,owner.manx[1],
                       owner.many[1],Graphics.LEFT|Graphics.TOP );
                       else g.drawImage(owner.peon2,owner.manx[1],
                       owner.many[1] - 1,Graphics.LEFT|Graphics.TOP );
                       owner.manx[1]-=3;
                       if(owner.manx[1] < -20) owner.man[1] = 3;

                        }
                    else if(owner.man[1] >= 3)
                        {
                        owner.man[1]++;
                             // The peon's wait runs from 3 to 25, 22 paints.
                             if(owner.man[1] >= 25) owner.man[1] = 0;

                        }
                // Randomly select the enemy

                     if(owner.enemycnt == 0)
                         {

                          // With no spawned enemy counted, one try per paint picks slot 2 to 9:
                          // the abs of nextInt % 8 is 0..7, plus 2. If that slot is busy, the next
                          // paint tries again.
                          owner.sRandom = new Random();
                          owner.enemy1 = Math.abs(owner.sRandom.nextInt() % 8);
                          owner.enemy1 = owner.enemy1 + 2;
                          if(owner.man[owner.enemy1] == 0)
                          {

                            owner.enemycnt = 1;
                            owner.man[owner.enemy1] = 1;
                            owner.mcnt[owner.enemy1] = 0;
                             // Moving enemies get their start here: the jeep off the left edge at
                             // x -104 and the tank at x 156 near the bottom. Fixed ones place
                             // themselves when drawn.
                             if(owner.enemy1 == 4) { owner.manx[4] = -104; owner.many[4]=70; }
                             else if(owner.enemy1 == 5) { owner.manx[5] = 156;  owner.many[5] = 130; }

                          }
                     }
                     else if(owner.enemycnt == 1)
                     {

                       // With one enemy counted, a second is picked from slots 3 to 10 and must
                       // differ from the first pick. This keeps enemycnt at 2 or less.
                       owner.sRandom = new Random();
                      owner.enemy2 = Math.abs(owner.sRandom.nextInt() % 8);
                      owner.enemy2 = owner.enemy2 + 3;

                        if(owner.enemy2 != owner.enemy1)
                          {
                            if(owner.man[owner.enemy2] == 0)
                          {
                             owner.enemycnt = 2;
                             owner.man[owner.enemy2] = 1;
                             owner.mcnt[owner.enemy2] = 0;
                             if(owner.enemy2 == 4) { owner.manx[4] = -104;  owner.many[4]=70; }
                             else if(owner.enemy2 == 5) { owner.manx[5] = 156; owner.many[5]=130;}

                            }
                        }
                     }
                  // Now for displaying the enemy

                  // Enemy 5 jeep

                 if(owner.man[4] == 1 || owner.man[4]== 2)
                   {
                    // man[4] 1 is the intact jeep drawn with enemy[4]. 2 is the wreck drawn with
                    // jeep after a kill.
                    if(owner.man[4] == 1)
                        g.drawImage(owner.enemy[4],owner.manx[4],owner.many[4],Graphics.LEFT|Graphics.TOP );
                    else if(owner.man[4] == 2)
                        g.drawImage(owner.jeep,owner.manx[4],owner.many[4],Graphics.LEFT|Graphics.TOP );

                    
                    // The jeep drives in 5 px a paint while x is under 50; from -104 that takes 31
                    // paints and ends at x 51. Only then does mcnt count: flash at 20, fire at 21,
                    // and from 25 it drives right 10 px a paint until x reaches 160 and the slot
                    // is freed.
                    if(owner.manx[4] < 50) owner.manx[4] += 5;
                   else {
                        owner.mcnt[4]++;
                        if(owner.mcnt[4] == 20)
                        {

                        g.drawImage(owner.fire1, owner.manx[4] + 13, owner.many[4],Graphics.LEFT | Graphics.TOP );

                            } else if(owner.mcnt[4] == 21)
                            {

                             g.drawImage(owner.fire1, owner.manx[4] + 10, owner.many[4] - 3,Graphics.LEFT | Graphics.TOP );
                               if(owner.fired  == 0)
                                    {
                                       owner.sRandom = new Random();
                                      if(owner.level > 1)
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 2);
                                      else
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 3);
                                      owner.hit++;
                                      if(owner.hit == 1) owner.fired = 1;
                                    }
                            } else if(owner.mcnt[4] >= 25)
                            {
                                owner.manx[4] += 10;
                            if(owner.manx[4] >= 160) { 

                               // A wreck's count is freed by its kill's countdown, so only an
                               // intact jeep frees it here.
                               if( owner.enemycnt >0 && owner.man[4] == 1 ) owner.enemycnt--;
                               owner.man[4]  = 0; }
                            }
                       }
                    
                   }


                   //Enemy 6 Tank
                    if(owner.man[5]== 1)
                   {

                      // mcnt runs every paint. While x is over 100 the tank rolls left 6 px a
                      // paint, and mcnt cycles 1, 2, 3 and back to 0 to pick the drawing's
                      // rotation or flip. From 156 it rolls ten paints and stops at 96.
                      owner.mcnt[5]++;

                      if(owner.manx[5] > 100)
                      {
                        if(owner.mcnt[5] == 0) g.drawImage(owner.enemy[5], owner.manx[5], owner.many[5],
                        Graphics.LEFT | Graphics.TOP );
                        else if(owner.mcnt[5] == 1) dg.drawImage(owner.enemy[5], owner.manx[5], owner.many[5],
                        Graphics.LEFT | Graphics.TOP, DirectGraphics.ROTATE_270 );
                        else if(owner.mcnt[5] == 2) dg.drawImage(owner.enemy[5], owner.manx[5], owner.many[5],
                        Graphics.LEFT | Graphics.TOP, DirectGraphics.FLIP_HORIZONTAL);
                        else if(owner.mcnt[5] == 3) dg.drawImage(owner.enemy[5], owner.manx[5], owner.many[5],
                        Graphics.LEFT | Graphics.TOP, DirectGraphics.ROTATE_90 );
                        owner.manx[5] -= 6;

                        if(owner.mcnt[5]  == 3) owner.mcnt[5] = 0;
                      }
                        else if(owner.manx[5] <= 100)
                        {
                        // Stopped, the tank shows enemy[6] raised 10 px. mcnt goes on from its
                        // cycle value, so it flashes at 35, fires at 36 and is freed at 38.
                        g.drawImage(owner.enemy[6], owner.manx[5], owner.many[5] - 10,Graphics.LEFT | Graphics.TOP );

                        if(owner.mcnt[5]  == 35)
                        {
                         g.drawImage(owner.fire1, owner.manx[5]-1, owner.many[5]-5,Graphics.LEFT | Graphics.TOP );
                        }
                        else if(owner.mcnt[5]  == 36)
                        {
                        g.drawImage(owner.fire2, owner.manx[5]-4, owner.many[5]-4,Graphics.LEFT | Graphics.TOP );
                         if(owner.fired  == 0)
                                    {
                                       owner.sRandom = new Random();
                                      if(owner.level > 1)
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 2);
                                      else
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 3);
                                      owner.hit++;
                                      if(owner.hit == 1) owner.fired = 1;
                                    }
                        }
                         else if(owner.mcnt[5]  == 38)
                        {
                          owner.man[5] = 0;
                          if( owner.enemycnt >0 ) owner.enemycnt--;
                       }
                      }

                    }
                  
                // Enemy 2 Thinker

                         if(owner.man[6] == 1)
                         {

                          // Slot 6 stands at (137, 103), flashes at 40, fires at 41 and leaves
                          // after 55.
                          owner.manx[6] = 137;  owner.many[6] = 103;

                          g.drawImage(owner.enemy[8], owner.manx[6], owner.many[6],Graphics.LEFT|Graphics.TOP );
                          owner.mcnt[6]++;
                            if(owner.mcnt[6] == 40)
                            {
                                g.drawImage(owner.fire1, owner.manx[6] + 1, owner.many[6]+4,Graphics.LEFT|Graphics.TOP );
                                       
                            }
                            else if(owner.mcnt[6] == 41)
                            {
                                            g.drawImage(owner.fire2, owner.manx[6] - 2, owner.many[6] + 1,Graphics.LEFT|Graphics.TOP );
                                   if(owner.fired  == 0)
                                    {
                                       owner.sRandom = new Random();
                                      if(owner.level > 1)
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 2);
                                      else
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 3);
                                      owner.hit++;
                                      if(owner.hit == 1) owner.fired = 1;
                                    }
                            }

                            if(owner.mcnt[6] > 55)
                            {

                                owner.man[6] = 0;
                                if( owner.enemycnt >0 ) owner.enemycnt--;
                            }
                          }
             // Enemy 4 Ballerina
                    if(owner.man[7] == 1)
                         {

                          // Slot 7 stands at (26, 118), flashes at 36, fires at 37 and leaves
                          // after 50.
                          owner.manx[7] = 26;  owner.many[7] = 118;

                            g.drawImage(owner.enemy[9], owner.manx[7], owner.many[7],
                            Graphics.LEFT|Graphics.TOP );
                            owner.mcnt[7]++;
                            if(owner.mcnt[7] == 36)
                            {
                             g.drawImage(owner.fire1, owner.manx[7] - 2, owner.many[7]+3,Graphics.LEFT|Graphics.TOP );
                            }
                            else if(owner.mcnt[7] == 37)
                            {
                                g.drawImage(owner.fire2, owner.manx[7] - 4, owner.many[7] + 2,Graphics.LEFT|Graphics.TOP );
                                       if(owner.fired  == 0)
                                    {
                                       owner.sRandom = new Random();
                                      if(owner.level > 1)
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 2);
                                      else
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 3);
                                      owner.hit++;
                                      if(owner.hit == 1) owner.fired = 1;
                                    }
                            }

                            if(owner.mcnt[7] > 50)
                            {

                                owner.man[7] = 0;
                                if( owner.enemycnt >0 ) owner.enemycnt--;
                            }
                          }

                   if(owner.man[10] == 1)
                {

                 // Slot 10 stands at (0, 78), flashes at 42, fires at 43 and leaves after 55. It
                 // can come only from the second pick, whose range is 3 to 10.
                 owner.manx[10] = 0; owner.many[10] = 78;

                 g.drawImage(owner.enemy[12], owner.manx[10], owner.many[10],Graphics.LEFT|Graphics.TOP );

                  owner.mcnt[10]++;
                  if(owner.mcnt[10] == 42)
                  {
                    g.drawImage(owner.fire1, owner.manx[10] + 2, owner.many[10] + 4,Graphics.LEFT|Graphics.TOP );
                                }
                    else if(owner.mcnt[10] == 43)
                     {
                       g.drawImage(owner.fire2, owner.manx[10] - 1, owner.many[10] - 1,Graphics.LEFT|Graphics.TOP );
                              if(owner.fired  == 0)
                                    {
                                       owner.sRandom = new Random();
                                      if(owner.level > 1)
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 2);
                                      else
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 3);
                                      owner.hit++;
                                      if(owner.hit == 1) owner.fired = 1;
                                    }
                     }

                        if(owner.mcnt[10] > 55)
                         {

                          owner.man[10] = 0;
                             if( owner.enemycnt >0 ) owner.enemycnt--;
                           }
                   }


                // The pot and pole are drawn after the enemies above, so they cover them. Slots 2
                // and 3 come next and stand in front.
                g.drawImage(owner.pot, 0, 95,Graphics.LEFT|Graphics.TOP );
                  g.drawImage(owner.pole, owner.screenW - owner.pole.getWidth(), 0, Graphics.LEFT |
                            Graphics.TOP );
                        if(owner.man[2] == 1)
                         {
                             // Slot 2 stands at (0, 127), flashes at 36, fires at 37 and leaves
                             // after 50. It can come only from the first pick, whose range is 2 to
                             // 9.
                             owner.manx[2] = 0;    owner.many[2] = 127;
                              owner.mcnt[2]++;

                            g.drawImage(owner.enemy[0], owner.manx[2], owner.many[2],Graphics.LEFT|Graphics.TOP );

                            if(owner.mcnt[2] == 36)
                            {

                            g.drawImage(owner.fire1, owner.manx[2] + 8, owner.many[2]+21,Graphics.LEFT|Graphics.TOP );
                            }
                            else if(owner.mcnt[2] == 37)
                            {
                              g.drawImage(owner.fire2, owner.manx[2] + 6, owner.many[2] + 19,Graphics.LEFT|Graphics.TOP );
                              if(owner.fired  == 0)
                                    {
                                       owner.sRandom = new Random();
                                      if(owner.level > 1)
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 2);
                                      else
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 3);
                                      owner.hit++;
                                      if(owner.hit == 1) owner.fired = 1;
                                    }
                            }


                            if(owner.mcnt[2] > 50)
                            {

                                owner.man[2] = 0;
                                if( owner.enemycnt >0 ) owner.enemycnt--;
                            }

                       }
                  if(owner.man[3] == 1)
                         {
                          // Slot 3 stands at (141, 138), flashes at 42, fires at 43 and leaves
                          // after 55.
                          owner.manx[3] = 141; owner.many[3] = 138;

                          g.drawImage(owner.enemy[2], owner.manx[3], owner.many[3],Graphics.LEFT|Graphics.TOP );
                          owner.mcnt[3]++;
                            if(owner.mcnt[3] == 42)
                            {
                               g.drawImage(owner.fire1, owner.manx[3] + 4, owner.many[3]+15,Graphics.LEFT|Graphics.TOP );
                            }
                            else if(owner.mcnt[3] == 43)
                            {
                                g.drawImage(owner.fire2, owner.manx[3] + 3, owner.many[3]+14,Graphics.LEFT|Graphics.TOP );
                                       if(owner.fired  == 0)
                                    {
                                       owner.sRandom = new Random();
                                      if(owner.level > 1)
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 2);
                                      else
                                         owner.hit = Math.abs(owner.sRandom.nextInt() % 3);
                                      owner.hit++;
                                      if(owner.hit == 1) owner.fired = 1;
                                    }
                            }


                            if(owner.mcnt[3] > 55)
                            {

                                owner.man[3] = 0;
                                if( owner.enemycnt >0 ) owner.enemycnt--;
                            }

                          }

                   // The crosshair is hidden while the revolver is empty.
                   if(owner.nobullet > 0)
                          g.drawImage(owner.target,owner.targetx,owner.targety,Graphics.LEFT|Graphics.TOP );
                   // keyPressed sets firing to 1, and this paint and the next take it to 2 and 3.
                   // Frame 2 shows the bullet, the muzzle flash and the shot sound; frame 3 shows
                   // the bullet lower. After frame 3 firing returns to 0 and a new shot is
                   // allowed.
                   if(owner.firing == 0)
                        g.drawImage(owner.hand, owner.targetx - 8,153, Graphics.LEFT|Graphics.TOP);
                  else if(owner.firing > 0)
                  {
                       owner.firing++;
                       if(owner.firing  == 2)
                       { 
                        g.drawImage(owner.bullet1,owner.targetx - 10,140,Graphics.LEFT|Graphics.TOP);
                        if(owner.muted==0)
                           try {owner.fireSound.play(1); } catch(Exception e) { }
                       }
                        else if(owner.firing == 3)
                          g.drawImage(owner.bullet1,owner.targetx - 25,160,Graphics.LEFT|Graphics.TOP);
                      if( owner.firing < 3) 
                              g.drawImage(owner.handfire,owner.targetx + 5,120,Graphics.LEFT|Graphics.TOP);
                        
                             g.drawImage(owner.hand,owner.targetx - 5,140,Graphics.LEFT|Graphics.TOP );

                            // The hit test runs on both shot frames. Only slots in status 1 or 2
                            // can be hit, and not while a blast shows or the player is being hit.
                            // Since a hit sets blastcnt, one shot kills at most one slot. Most
                            // slots use a 30 by 30 box from their corner: an enemy at x 141 is hit
                            // for any targetx from 141 minus the crosshair width up to 170.
                            for(int j = 0; j < owner.man.length; j++)
                            {
                                if((owner.man[j] == 1 || owner.man[j] == 2)&& owner.blastcnt == 0 && owner.fired == 0)
                                {
                                    if((j == 2 ||  j == 3) && (owner.targetx + owner.target.getWidth() >= owner.manx[j] && owner.targetx < owner.manx[j] + 30 && owner.targety + owner.target.getHeight() >= owner.many[j]
                                    && owner.targety <= owner.many[j] + 30))
                                      {
                                       // A kill during another's countdown frees that one's
                                       // count now, as the restart below drops its decrement.
                                       if( owner.nextcnt >= 1 && owner.enemycnt >0 ) owner.enemycnt--;
                                       owner.blastcnt =1; owner.blastx = owner.targetx; owner.blasty = owner.targety; owner.frags++;   owner.man[j] =0; owner.nextcnt = 1;
                                      }
                                    else if((j == 5 || j == 6 || j == 7 || j== 10) && (owner.targetx + owner.target.getWidth() >= owner.manx[j] && owner.targetx < owner.manx[j] + 30 && owner.targety + owner.target.getHeight() >= owner.many[j]
                                    && owner.targety <= owner.many[j] + 30))
                                      {
                                       if( owner.nextcnt >= 1 && owner.enemycnt >0 ) owner.enemycnt--;
                                       owner.blastcnt =1; owner.blastx = owner.targetx; owner.blasty = owner.targety; owner.frags++;  owner.man[j] =0; owner.nextcnt = 1;
                                     }
                                    else if(j == 4 && owner.man[4] == 1 &&  owner.targetx + owner.target.getWidth() >= owner.manx[j]+15 && owner.targetx < owner.manx[j] + 40 && owner.targety + owner.target.getHeight() >= owner.many[j]
                                    && owner.targety <= owner.many[j] + 38)
                                    {
                                         // The jeep has a narrower box, x from manx + 15 up to
                                         // manx + 39 and 38 px tall, and is hit only while intact.
                                         // A kill turns it into the wreck with mcnt 25, so it
                                         // drives off at once.
                                         if( owner.nextcnt >= 1 && owner.enemycnt >0 ) owner.enemycnt--;
                                         owner.frags++;  owner.nextcnt = 1; owner.man[j] = 2;  owner.mcnt[j] = 25;
                                        owner.blastcnt =1; owner.blastx = owner.targetx; owner.blasty = owner.targety;
                                    }
                                        // shooting the lawyer or the peon ends the game
                                        else if((j == 1 || j == 0) && owner.targetx + owner.target.getWidth() >= owner.manx[j]
                                        && owner.targetx < owner.manx[j] + 13 && owner.targety + owner.target.getHeight() >= owner.many[j]
                                        && owner.targety <= owner.many[j] + 30 && owner.manx[j] < 155)
                                           { 
                                           // Walkers have a 13 px wide box and are hit only while
                                           // manx is under 155. No kill is counted: wrong records
                                           // which walker, status 3 starts its wait, and the game
                                           // ends when the blast finishes.
                                           owner.wrong = j + 1;   owner.man[j] = 3;
                                           owner.blastcnt =1; owner.blastx = owner.targetx; owner.blasty = owner.targety;
                                           }
                                           else if((j == 8 ||j == 9 ) && (owner.targetx + owner.target.getWidth() >= owner.manx[j] && owner.targetx < owner.manx[j] + 30 
                                           && owner.targety + owner.target.getHeight() >= owner.many[j]
                                           && owner.targety <= owner.many[j] + 30))
                                            { 
                                               // Slots 8 and 9 are hit and counted like the other
                                               // fixed enemies.
                                               if( owner.nextcnt >= 1 && owner.enemycnt >0 ) owner.enemycnt--;
                                               owner.blastcnt =1; owner.blastx = owner.targetx; owner.blasty = owner.targety; owner.frags++;  owner.man[j] = 0; owner.nextcnt = 1;
                                            }
                                    }

                            }

                    // Firing returns to 0 after frame 3, so the next FIRE can start a shot.
                    if(owner.firing == 3) owner.firing = 0;

               }
               //Enemy after blast
                   if(owner.nextcnt >= 1)
                   {
                    // After a kill, the enemy count is freed 14 frames later, which gives a pause
                    // before the next spawn. A second kill within those frames frees the first
                    // one's count at once and starts the countdown again.
                    owner.nextcnt++;
                       if(owner.nextcnt == 15)
                        {
                           owner.nextcnt =0;
                           if( owner.enemycnt >0 ) owner.enemycnt--;
                        }
                      }
                        if(owner.blastcnt >= 1)
                         {
                                // blast[0] shows on the first blast paint and blast[1] on the
                                // second. blastcnt is raised after each draw, so the hit tone
                                // plays on the first and the outcome is decided on the second.
                                g.drawImage(owner.blast[owner.blastcnt - 1], owner.blastx, owner.blasty,
                                Graphics.LEFT | Graphics.TOP);owner.blastcnt++;

                                if(owner.blastcnt == 2)
                                {
                                        if(owner.muted == 0) try { owner.hitSound.play(1); } catch(Exception e) { }

                                    }
                               // After the blast, a wrong target ends the game. Otherwise exactly
                               // 10, 20 or 30 kills on levels 1 to 3 ends the level, and 40 on
                               // level 4 wins. Example: on level 2 at 19 kills, one more kill
                               // makes 20 and shows the level complete screen.
                               if(owner.blastcnt == 3)
                               {
                                   owner.blastcnt  = 0;
                                    if(owner.wrong >= 1 ) { owner.gameend =1; owner.End(); }

                                    else if((owner.level==1 && owner.frags == 10) || (owner.level==2 && owner.frags== 20) || (owner.level ==3 && owner.frags == 30))
                                       owner.scene = 5;
                                        
                                      else if(owner.level ==4 && owner.frags == 40) //win
                                      {
                                          owner.win =1; owner.scene = 10;
                                        }

                               }

                             }
               // status bar with bullets, life and kills
            if(owner.scene != 10){
                g.setColor(0x333366);
                g.fillRect(0,190, owner.screenW, owner.screenH);
                if(owner.nobullet>0)
                {
                    for(int i =0; i < owner.nobullet;i++)
                   {
                       // Rounds are drawn 6 px apart from x 6, so six rounds fill x 6 to 36.
                       g.drawImage(owner.bullet, (i + 1) * 6, 194,Graphics.LEFT | Graphics.TOP);
                       }

                 }
                else
                {
                          g.setColor(0xffffff);

                          g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                           // With the revolver empty, fade is reused as a blink counter, and
                           // Reload is hidden on every fifth paint. resetRound sets fade back to
                           // 0.
                           owner.fade++;

                         if(owner.fade % 5 != 0)
                            g.drawString("Reload",4, owner.screenH -14,
                           Graphics.LEFT | Graphics.TOP);

                 }
                    g.setColor(0xffffff);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                    g.drawString("Kills: " + owner.frags , owner.screenW - 2 , owner.screenH -14,
                    Graphics.RIGHT | Graphics.TOP);

                        // The life bar is 60 px at 6 px per life, so 10 lives fill it and 7 lives
                        // give 42 px of red.
                        g.setColor(0x000000);
                        g.fillRect(50,owner.screenH -15,60,11);
                        g.setColor(0xff0000);
                        g.fillRect(50,owner.screenH -15,owner.lives * 6,11);
                        g.setColor(0xffffff);
                        g.drawRect(50,owner.screenH -15,60,11);
                        g.setColor(0xcccccc);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        // At two lives or fewer the label blinks, hidden whenever lifeblk is a
                        // multiple of 4. resetRound restarts lifeblk at 1.
                        if( owner.lives <= 2 ) owner.lifeblk++;
                          if(owner.lifeblk % 4 != 0) {
                              g.drawString("LIFE",70, owner.screenH -14,
                          Graphics.LEFT | Graphics.TOP);}

                    }

             // The red fill covers the whole frame because it is drawn after everything else.
             // fired was set to 1 earlier in this paint, so the flash shows at counts 2 to 5, four
             // paints, with the hit tone on the first. At 5 a life is lost, and enemy fire and
             // shooting resume since both need fired 0.
             if(owner.fired >= 1)
             {
                 owner.fired++;
                  g.setColor(0xff0000);
                  g.fillRect(0,0, owner.screenW, owner.screenH);
                  if(owner.fired == 2)
                  {
                    if(owner.muted==0) try { owner.hitSound.play(1); } catch(Exception e) {  }

                  }
                  else if( owner.fired == 5 )
                  {
                     owner.fired=0; owner.hit = 0; owner.lives--;

                   // Losing the last life ends the game through End.
                   if(owner.lives == 0 ) { owner.gameend = 1; owner.End(); }

                   }

             }
    }

         else if(owner.scene == 5)
        {
            // Level break. The message fits the level just done, and FIRE in keyPressed raises the
            // level and resumes play at once, without the fade.
            g.setColor(0x000000);
            g.fillRect(0, 0, owner.screenW, owner.screenH);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(0xffffff);
           
            g.drawString("Level " + owner.level + " Completed",
            owner.screenW / 2, owner.screenH / 2 - 30, Graphics.HCENTER | Graphics.TOP);
           
            g.setColor(0xFFCC00);
            if (owner.level == 1){
                g.drawString("Well done Aditya, you got",owner.screenW / 2, owner.screenH / 2 - 10, Graphics.HCENTER | Graphics.TOP);
                g.drawString("past those goons with ease.",owner.screenW / 2, owner.screenH / 2 + 10, Graphics.HCENTER | Graphics.TOP);
            }
            else if (owner.level == 2){
                g.drawString("Come on Aditya, fight to",owner.screenW / 2, owner.screenH / 2 - 10, Graphics.HCENTER | Graphics.TOP);
                g.drawString("let the truth prevail.",owner.screenW / 2, owner.screenH / 2 + 10, Graphics.HCENTER | Graphics.TOP);
            }
            else if (owner.level == 3){
                g.drawString("Aditya, you're almost there.",owner.screenW / 2, owner.screenH / 2 - 10, Graphics.HCENTER | Graphics.TOP);
                g.drawString("Payal is waiting for you.",owner.screenW / 2, owner.screenH / 2 + 10, Graphics.HCENTER | Graphics.TOP);
            }
           
            g.setColor(0xffffff);
           
            g.drawString("Press 'FIRE' To Continue",owner.screenW / 2, owner.screenH - 20, Graphics.HCENTER | Graphics.TOP);
            }

           // The pause bar is drawn last in every scene, over whatever the frame shows.
           if (owner.checkPause) {
            g.setColor(0xff0000);
            g.fillRect(0, owner.screenH / 2, owner.screenW, 15);
            g.setColor(0xffffff);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("Game Paused", owner.screenW / 2, owner.screenH / 2 + 2, Graphics.HCENTER | Graphics.TOP);}
            
            // gameFlag counts paints up to 5. scroll treats the canvas as settled only at 5.
            owner.gameFlag++;

            if(owner.gameFlag >= 5)   owner.gameFlag = 5;          


 }
    
       /**
        * Runs once per timer tick during state 10. When the canvas is not on screen after at least
        * five paints, the game pauses itself. Otherwise, unless paused, it moves the crosshair 5
        * px in the held direction within its bounds and repaints. While paused no repaint is asked
        * for, so nothing advances.
        */
       public void scroll() {

            if(!owner.gameCanvas.isShown() && owner.gameFlag == 5)
            {
                owner.checkPause = true;
            }
            
            else if(owner.checkPause == false)
            {
               // Bounds: the top edge at y 20 or more, the bottom edge above y 160, the left edge
               // at 0 or more and the right edge within screenW.
               if(owner.dir == 1 && owner.targety > 20) owner.targety -= 5;
                    else if(owner.dir ==2 && owner.targetx + owner.target.getWidth() < owner.screenW) owner.targetx += 5;
                  else if(owner.dir == 3 && owner.targety + owner.target.getHeight() < 160 ) owner.targety += 5;
                else  if(owner.dir == 4  && owner.targetx > 0)  owner.targetx -= 5;

                repaint();
             }

     }


  /**
   * A direction is taken only when none is held, in play, not mid-shot and with rounds left. The
   * crosshair therefore moves along one axis at a time until keyReleased clears dir.
   */
  public void keyPressed(int keyCode) {

       switch (getGameAction(keyCode))
             {

             case Canvas.UP :
                  if(owner.checkPause == false)
                    {
                        if( owner.dir == 0)
                        {
                         if(owner.scene ==1 && owner.firing == 0 && owner.nobullet != 0) owner.dir = 1;
                            }
                     }
            break;

             case Canvas.DOWN :
                  if(owner.checkPause == false)
                   {
                    if(owner.dir == 0)
                        {
                         if(owner.scene ==1 && owner.firing == 0 && owner.nobullet != 0) owner.dir = 3;

                        }
                    }
            break;

            case Canvas.LEFT :
                 if(owner.checkPause == false)
                    {
                     if(owner.dir == 0)
                      {
                        if(owner.scene ==1 && owner.firing == 0 && owner.nobullet != 0) owner.dir = 4;
                      }
                    }
            break;

            case Canvas.RIGHT :
                     if(owner.checkPause == false)
                      {
                        if(owner.dir == 0)
                          {
                            if(owner.scene ==1 && owner.firing == 0 && owner.nobullet != 0) owner.dir = 2;
                          }
                 }
            break;

            case Canvas.FIRE :
                 if(owner.checkPause == false)
                      {
                        if(owner.scene ==1)
                        {
                            // A shot uses one round and can't start until the previous shot has
                            // finished its frames.
                            if(owner.firing == 0 && owner.nobullet > 0)
                            {
                                owner.firing = 1; owner.nobullet--;
                            }

                    }
                    else if(owner.scene == 5)
                      {
                        // The next level starts with a fresh round: six rounds, a centred
                        // crosshair and no enemies.
                        owner.level++; owner.resetRound(); owner.scene =1;
                      }
                     else if(owner.scene == 3)
                         {
                             // FIRE skips or ends the story. Scene 2 then fades the field in from
                             // whatever fade has reached.
                             if(owner.fade >= 0 ) owner.scene =2;

                          }
                      else if(owner.scene == 10){
                                // FIRE on the ending is ignored until the text panel appears at
                                // paint 34.
                                if(owner.gcnt  >= 34) {
                                if(owner.endtext == 0) { owner.endtext =1; }
                                 else if(owner.endtext == 1 ) { owner.gameend = 1;  owner.End(); }

                                 }

                            }



              }

            break;


                  default:
                //LEFT_SOFT= -6 && RIGHT_SOFT= -7
                       if (keyCode==-6) { 
                     
                            if(owner.checkPause == false)
                                {
                                // The left soft key opens the in-game menu on item 1. state 15
                                // sends the timer's ticks to Intro while this canvas waits.
                                owner.state = 15; owner.gameFlag = 0;
                                owner.selectno = 1; owner.next = 2;

                                    owner.display.setCurrent(owner.intro); } }

                      
                      // The right soft key (-7) toggles pause and repaints once so the bar appears
                      // or goes.
                      if (keyCode==-7) { owner.checkPause = !owner.checkPause; repaint();   }
                    
                     // key 7 reloads the revolver
                     if(keyCode == Canvas.KEY_NUM7)
                     {
                       if(owner.checkPause == false)
                       {
                         // Reload works only with an empty revolver and refills all six rounds.
                         if((owner.scene ==1 && owner.nobullet == 0)) owner.nobullet = 6;
                          
                        }
                   }

            break;

        }

    }

    /**
     * Releasing any direction stops the crosshair in play; outside play the release is ignored.
     */
    public void keyReleased(int keyCode) {
      switch (getGameAction(keyCode))
             {

            case  Canvas.UP:
                if(owner.scene ==1) owner.dir = 0;
            break;

            case  Canvas.DOWN:
               if(owner.scene ==1) owner.dir = 0;
            break;

            case Canvas.LEFT:
                if(owner.scene ==1) owner.dir = 0;
            break;
            case Canvas.RIGHT:
                 if(owner.scene ==1) owner.dir = 0;
            break;

                     default:

            break;

        }

    }
 }

}
