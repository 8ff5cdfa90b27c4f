/*
 * Tests RulerClock by having it draw into an 800x500 off-screen Java2D buffer and checking exact
 * ARGB pixel values. drawAt fixes the clock's local time by changing the default time zone, and
 * pixel reads the result back. One test runs the real window and counts the hour colours on
 * screen. Each test restores the default zone afterwards.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import processing.awt.PGraphicsJava2D;

public class RulerClockTest {
    /**
     * Packed ARGB ints, compared exactly with both getRGB and the sketch's pixels array.
     */
    static final int BACKGROUND = -16770015, MINUTES = -16764613, SECONDS = -16750980;
    static final int HOUR_LIT = -16724225, HOUR_DARK = -16754321;
    // centres of the hour blocks, clockwise from top middle as hourTime places them
    static final int[][] BLOCKS = { {400, 25}, {600, 25}, {775, 125}, {775, 250}, {775, 375}, {600, 475},
            {400, 475}, {200, 475}, {25, 375}, {25, 250}, {25, 125}, {200, 25} };

    TimeZone savedZone;
    RulerClock clock;

    @Before
    public void drawOffScreen() {
        // Kept so that restoreZone can undo the zone that drawAt changes.
        savedZone = TimeZone.getDefault();
        clock = new RulerClock();
        PGraphicsJava2D g = new PGraphicsJava2D();
        g.setParent(clock);
        // Set up as a non-primary renderer, so the sketch draws into the buffer without opening a
        // window; setup must run after clock.g is assigned and beginDraw is called.
        g.setPrimary(false);
        g.setSize(800, 500);
        clock.g = g;
        g.beginDraw();
        clock.setup();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    // Sets the time of day through the default time zone and draws one frame, again if the second moved on.
    void drawAt(int hour, int minute, int second) {
        do {
            long now = System.currentTimeMillis() % 86400000L;
            // The offset is the target time of day minus the current UTC time of day, so it may be
            // negative. For example, a target of 01:00:00 when UTC is 02:00:00 gives -3600000 ms.
            TimeZone.setDefault(new SimpleTimeZone((int) ((hour * 3600 + minute * 60 + second) * 1000L - now), "test"));
            clock.draw();
        } while (clock.second() != second);
    }

    int pixel(int x, int y) {
        // The frame is ended before loadPixels and restarted afterwards, so later draw calls still
        // have an open frame; the index is row-major across the 800 px width.
        clock.g.endDraw();
        clock.loadPixels();
        clock.g.beginDraw();
        return clock.pixels[y * 800 + x];
    }

    @Test
    public void startOpensTheClockWindow() throws Exception {
        RulerClock.main((String[]) null);
        Robot robot = new Robot();
        Rectangle screen = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
        String seen = "no window titled RulerClock";
        // Polls every 200 ms for up to 30 s, because main returns before the window is shown.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(200)) {
            for (Frame frame : Frame.getFrames()) {
                if (!frame.isShowing() || !"RulerClock".equals(frame.getTitle())) continue;
                Component area = ((JFrame) frame).getContentPane().getComponent(0);
                seen = "drawing area " + area.getWidth() + "x" + area.getHeight();
                if (area.getWidth() != 800 || area.getHeight() != 500) continue;
                // The frame's place on screen may be stale with no window manager, so count the whole screen.
                BufferedImage shot = robot.createScreenCapture(screen);
                int lit = 0, dark = 0;
                for (int y = 0; y < shot.getHeight(); y++) {
                    for (int x = 0; x < shot.getWidth(); x++) {
                        int c = shot.getRGB(x, y);
                        if (c == HOUR_LIT) lit++;
                        if (c == HOUR_DARK) dark++;
                    }
                }
                seen = "hour colours on screen: " + lit + " px lit, " + dark + " px dark";
                // Passes only when exactly one block is lit, either a 100x50 top or bottom block
                // or a 50x80 side block, and all twelve blocks together cover 6·5000 + 6·4000 =
                // 54000 px.
                if ((lit == 100 * 50 || lit == 50 * 80) && lit + dark == 6 * 100 * 50 + 6 * 50 * 80) return;
            }
        }
        throw new AssertionError("the clock window did not show: " + seen);
    }

    @Test
    public void minutesFillFromTheTopAndClearAtMinuteZero() {
        drawAt(3, 30, 10);
        // At minute 30 the fill reaches y 250 but not y 258, which is roughly half of the 500 px
        // height.
        assertEquals(MINUTES, pixel(60, 250));
        assertEquals(BACKGROUND, pixel(60, 258));
        drawAt(3, 59, 10);
        assertEquals(MINUTES, pixel(60, 495));
        drawAt(4, 0, 10);
        assertEquals(BACKGROUND, pixel(60, 495));
    }

    @Test
    public void secondsFillFromTheLeftAndClearAtSecondZero() {
        drawAt(1, 5, 20);
        // At second 20 the fill covers x 300 but stops before x 310.
        assertEquals(SECONDS, pixel(300, 150));
        assertEquals(BACKGROUND, pixel(310, 150));
        drawAt(1, 5, 58);
        assertEquals(SECONDS, pixel(680, 400));
        drawAt(1, 6, 0);
        assertEquals(BACKGROUND, pixel(680, 400));
    }

    @Test
    public void hourLightsItsBlockOnTheTwelveHourDial() {
        for (int hour = 0; hour < 24; hour++) {
            drawAt(hour, 5, 30);
            for (int b = 0; b < 12; b++) {
                int[] at = BLOCKS[b];
                // Hour 13 lights block 1 at (600, 25), the same block as hour 1.
                assertEquals("hour " + hour + ", block " + b, b == hour % 12 ? HOUR_LIT : HOUR_DARK, pixel(at[0], at[1]));
            }
        }
    }
}
