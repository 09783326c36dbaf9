package unnamed;

/**
 * One string's peg tap area on the 600 by 780 canvas of an instrument drawing: its size, its
 * top-left corner, and the string's x on the indicator line (y = 710).
 */
public class StringLayout {

    private final int width;
    private final int height;
    private final int x;
    private final int y;
    private final int fretX;

    public StringLayout(int width, int height, int x, int y, int fretX) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.fretX = fretX;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getFretX() {
        return fretX;
    }
}
