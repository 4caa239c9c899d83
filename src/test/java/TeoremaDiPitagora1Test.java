import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import processing.core.PApplet;

/**
 * Starts the sketch in a real window, as main() does, then draws one frame at a time with the
 * pointer where each test puts it and reads the drawn pixels. Needs a display (xvfb-run).
 */
public class TeoremaDiPitagora1Test {

  static TeoremaDiPitagora1 sketch;

  @BeforeClass
  public static void start() throws Exception {
    sketch = new TeoremaDiPitagora1();
    PApplet.runSketch(new String[]{"TeoremaDiPitagora1"}, sketch);
    // Waits up to 200 × 50 ms = 10 s for three frames, so setup() has run and draw() is repeating.
    for (int i = 0; i < 200 && sketch.frameCount < 3; i++) {
      Thread.sleep(50);
    }
    assertTrue("setup() and draw() ran", sketch.frameCount >= 3);
    // Stops the loop so frames are drawn only by redraw(), each with the pointer a test has set.
    sketch.noLoop();
    Thread.sleep(100); // lets the frame that was running end
  }

  /** Draws one frame with the pointer at x and waits until it is on the image. */
  static void drawWithMouseAt(int x) throws Exception {
    int frame = sketch.frameCount;
    sketch.mouseX = x;
    sketch.redraw();
    // Waits up to 2 s for frameCount to pass the value read before redraw().
    for (int i = 0; i < 100 && sketch.frameCount == frame; i++) {
      Thread.sleep(20);
    }
    Thread.sleep(100);
  }

  static boolean green(float x, float y) {
    int c = sketch.get(Math.round(x), Math.round(y));
    return sketch.green(c) - sketch.red(c) > 30;
  }

  /** True where some pixel in the 16x16 box centred on (x, y) is the letters' blue. */
  static boolean letterAt(float x, float y) {
    for (int i = -8; i < 8; i++) {
      for (int j = -8; j < 8; j++) {
        int c = sketch.get(Math.round(x) + i, Math.round(y) + j);
        if (sketch.blue(c) - sketch.red(c) > 100) {
          return true;
        }
      }
    }
    return false;
  }

  @Test
  public void startDrawsTheTriangleOnAbAndItsLabels() throws Exception {
    drawWithMouseAt(350);
    assertEquals(500, sketch.width);
    assertEquals(500, sketch.height);
    assertNotNull(sketch.letterFont);
    assertTrue("background", sketch.brightness(sketch.get(5, 5)) > 250);
    assertTrue("side AB", sketch.brightness(sketch.get(250, 450)) < 100);
    assertTrue("label A", letterAt(30, 465));
    assertTrue("label B", letterAt(470, 465));
  }

  @Test
  public void cFollowsTheMouseOnTheSemicircleAndTheCopiesTurnAroundTheSquare() throws Exception {
    drawWithMouseAt(350);
    float cx = sketch.pointX, cy = sketch.pointY;
    assertEquals(350, cx, 0);
    assertEquals(200 * 200, PApplet.sq(cx - 250) + PApplet.sq(cy - 450), 1);
    assertTrue("C above AB", cy < 450);
    // CA·CB must be zero. At cx = 350 this gives (−300)(100) + (450 − cy)² = 0, so cy ≈ 276.8,
    // which also lies on the circle in the previous line.
    assertEquals("angle ACB is right", 0, (50 - cx) * (450 - cx) + PApplet.sq(450 - cy), 1);
    // Each copy is ABC turned a quarter turn further about the square's centre (250, 250):
    // its centroid is ABC's centroid turned the same way.
    float dx = (50 + 450 + cx) / 3 - 250, dy = (450 + 450 + cy) / 3 - 250;
    // A quarter turn takes the offset (dx, dy) to (dy, −dx). Here that is about (142.3, −33.3).
    assertTrue("copy on BC", green(250 + dy, 250 - dx));
    assertTrue("copy on the top side", green(250 - dx, 250 - dy));
    assertTrue("copy on the left side", green(250 - dy, 250 + dx));
    assertFalse("the square between the copies stays empty", green(250, 250));
    assertTrue("label C right of C", letterAt(cx + 20, cy - 26));
    assertFalse(letterAt(cx - 20, cy - 26));
  }

  @Test
  public void pointerLeftOfAPutsCOnA() throws Exception {
    drawWithMouseAt(10);
    // A pointer left of A puts C at A, (50, 450).
    assertEquals(50, sketch.pointX, 0);
    assertEquals(450, sketch.pointY, 0.001);
    assertTrue("label C left of C", letterAt(30, 424));
  }
}
