import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * <p>字体库类.</p>
 */
public class BitmapFont {

  /**
   * 存放字的数据, 键为字符的unicode.
   */
  private Hashtable glyphs;

  /**
   * 是否启用rowBuffer.
   */
  private boolean buffered;


  /**
   * 行缓冲.
   */
  private int[] rowBuffer;

  /**
   * 每个字符的数据字节数.
   */
  private int glyphHeight;

  
  /**
   * 字符宽度.
   */
  private int charWidth;


  /**
   * 字符栅格行数.
   */
  private int rowCount;


  /**
   * 构造函数.
   * @param path 字体库文件路径
   * @param buffered 是否启用rowBuffer
   */
  public BitmapFont(String path, boolean buffered) {
    this.buffered = buffered;
    glyphs = new Hashtable();
    loadFont(path);
  }


  /**
   * 加载字体库文件.
   * @param path 字体库文件路径
   */
  private void loadFont(String path) {
    // File layout: a short glyph count, a byte with the bytes per glyph, then for each glyph a
    // short key followed by that many data bytes.
    int i;
    short glyphCount;
    InputStream in = this.getClass().getResourceAsStream(path);
    DataInputStream fin = new DataInputStream(in);
    try {
      glyphCount = fin.readShort();
      glyphHeight = fin.readByte();
      // Each glyph row is two bytes, so 16 pixels wide. A glyph of 32 bytes gives 16 rows and a
      // 16-pixel advance.
      charWidth = glyphHeight / 2;
      rowCount = glyphHeight / 2;
      if (buffered) {
        rowBuffer = new int[16 * rowCount];
      }

      for (i = 0; i < glyphCount; i++) {
        // readShort is signed, and drawChar casts char to short the same way, so keys above 0x7FFF
        // still match.
        Short key = new Short(fin.readShort());
        byte[] data = new byte[glyphHeight];
        fin.readFully(data);
        glyphs.put(key, data);
      }
      fin.close();
      fin = null;
      in = null;
    } catch (IOException e) {
      System.out.println("BitmapFont.loadFont() error!");
      e.printStackTrace();
    }
  }


  /**
   * 文字绘制函数.
   * @param ch 要绘制的字符unicode
   * @param  x 绘制的起始x坐标
   * @param  y 绘制的起始y坐标
   * @param color 绘制的颜色
   * @param g 绘制的画布
   */
  public void drawChar(char ch, int x, int y, int color, Graphics g) {
    // A character with no glyph draws nothing but still advances x in drawString.
    byte[] data = (byte[]) (glyphs.get(new Short((short) ch)));

    if (data == null) return;

    g.setColor(color);

    for (int row = 0; row < rowCount; row++) {
      for (int byt = 0; byt < 2; byt++) {
        for (int bit = 0; bit < 8; bit++) {
          // Byte 2*row holds pixels 0-7 and byte 2*row+1 holds pixels 8-15, with the high bit
          // leftmost.
          if ((data[byt + (row << 1)] & (0x80 >> bit)) != 0) {
            g.drawLine(x + (byt << 3) + bit, y + row,
                       x + (byt << 3) + bit, y + row);
          }
        }
      }
    }
  }


  /**
   * 字符串绘制函数.
   * @param str 要绘制的字符串
   * @param  x 绘制的起始x坐标
   * @param  y 绘制的起始y坐标
   * @param color 绘制的颜色
   * @param g 绘制的画布
   */
  public void drawString(String str, int x, int y, int color, Graphics g) {
    int i;
    if (str == null) return;
    char[] chars = str.toCharArray();
    for (i = 0; i < chars.length; i++) {
      drawChar(chars[i], x, y, color, g);
      x += getCharWidth();
    }
    chars = null;
  }


  /**
   * 返回字符宽度.
   * @return 字符宽度
   */
  public int getCharWidth() {
    return charWidth;
  }
}
