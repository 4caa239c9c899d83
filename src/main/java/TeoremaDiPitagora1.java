import processing.core.PApplet;
import processing.core.PFont;

/**
 * This is a demo sketch to illustrate Pythagorean theorem:
 * in a right triangle, the square of the hypotenuse
 * is equal to the sum of the squares of the right
 * triangle's legs.
 */

public class TeoremaDiPitagora1 extends PApplet {

  // Color settings

  int backgroundColor;
  int primaryFill;
  int secondaryFill;
  int primaryStroke;
  int secondaryStroke;
  int letterColor;

  // Size of the world

  int sceneWidth;
  int sceneHeight;

  // Corner coordinates

  float xMin; // A.x
  float xMax; // B.x
  float yMin; // top edge
  float yMax; // A.y - B.y

  // Circle center (origin)

  float circleCenterX;
  float circleCenterY;

  // C coordinates (moving)

  float pointX;
  float pointY;

  // Length

  float circleRadius; // Used to determine the distance between any point
                      // and the origin
  float offsetX; // Horizontal distance between the moving point
                 // and the origin
  float distanza; // Horizontal distance between the moving point and A
  float altitude; // Vertical distance between the moving point and the origin

  PFont letterFont;

  //...........................................................................

  @Override
  public void setup(){
    size(500, 500);
    ellipseMode(RADIUS);
    smooth();

    // Loading a font

    letterFont = loadFont("C16.vlw");
    textFont(letterFont);
    textAlign(CENTER);

    // Background color

    backgroundColor = color(255, 255, 255);

    // Primary colors

    primaryFill = color(0, 0, 0);
    primaryStroke = color(0);

    // Secondary colors

    secondaryFill = color(0, 255, 0, 50);
    secondaryStroke = color(0, 255, 0);

    // Letter colors

    letterColor = color(0, 0, 255);

    // Size of the world
    // width and height correspond to the
    // horizontal and vertical sizes of the document window

    sceneWidth = width;
    sceneHeight = height;

    // Corner coordinates

    xMin = sceneWidth * 0.1f;
    xMax = sceneWidth * 0.9f;
    yMin = sceneHeight * 0.1f;
    yMax = sceneHeight * 0.9f;

    // Circle center (origin)

    circleCenterX = sceneWidth / 2;
    circleCenterY = yMax;

    // Radius used to determine the distance
    //between any point and the origin

    circleRadius = circleCenterX - xMin;
  }

  /**
   * Clamping mouseX to [xMin, xMax] keeps offsetX/circleRadius within [-1, 1], where acos is
   * defined. The altitude equals sqrt(r² − offsetX²), so C stays on the semicircle over AB and the
   * angle at C is always right.
   */
  public void aggiorna() {


    // C coordinates as a function of position of the mouse

    pointX = constrain(mouseX, xMin, xMax);

    // Horizontal distance from the moving point and the origin

    offsetX = pointX - circleCenterX;

    // Vertical distance from the moving point and the origin

    altitude = circleRadius * sin(acos(offsetX / circleRadius));

    // Horizontal distance from the moving point and A

    distanza = pointX - xMin;

    // Moving point coordinates

    pointY = yMax - altitude;
  }

  // Anything in draw() is executed continuously until the draw() method is stopped
  @Override
  public void draw() {
    aggiorna();

    // Background

    background(backgroundColor);

    // Antialiased drawing

    smooth();

    // Side triangles

    strokeWeight(1);
    fill(secondaryFill);
    stroke(secondaryStroke);
    // Three copies of ABC, each turned a quarter turn further, inside the square on AB. It is only
    // a square because the window is square.
    triangle(xMax, yMax, xMax, yMin, xMax - altitude, yMax - distanza);
    triangle(xMax, yMin, xMin, yMin, xMax - distanza, yMin + altitude);
    triangle(xMin, yMin, xMin, yMax, xMin + altitude, yMin + distanza);

    // Triangle

    strokeWeight(2);
    fill(backgroundColor);
    stroke(primaryStroke);
    // Drawn after the side triangles so its background fill covers where they overlap it.
    triangle(xMin, yMax, xMax, yMax, pointX, pointY);

    // Letters
    stroke(letterColor);
    fill(letterColor);
    ellipse(xMin, yMax, 2, 2);
    ellipse(xMax, yMax, 2, 2);
    ellipse(pointX, pointY, 2, 2);

    // A

    text("A", xMin-20, yMax+20);

    // B

    text("B", xMax+20, yMax+20);
    // C

    if(pointX > circleCenterX) {
      // The label is shifted away from the center so it stays outside the triangle.
      text("C", pointX+20, pointY-20);
    } else if(pointX == circleCenterX) {
      text("C", pointX, pointY-20);
    } else {
      text("C", pointX-20, pointY-20);
    }
  }

  public static void main(String[] args) {
    PApplet.main(new String[]{"--bgcolor=#F0F0F0", "TeoremaDiPitagora1"});
  }
}
