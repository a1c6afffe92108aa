package app.errorcorrection;

/**
 * Error correction levels, each carrying the two-bit value used to encode it.
 */
public enum ErrorCorrectionLevel {

  L(0x01),
  M(0x00),
  Q(0x03),
  H(0x02);

  private final int bits;

  ErrorCorrectionLevel(int bits) {
    this.bits = bits;
  }


  /**
   * Maps a two-bit value back to its level; the value must be in 0..3, or IllegalArgumentException
   * is thrown.
   */
  public static ErrorCorrectionLevel forBits(int bits) {
    if (bits < 0 || bits >= FOR_BITS.length) {
      throw new IllegalArgumentException();
    }
    return FOR_BITS[bits];
  }

  /**
   * Indexed by bit value, so the order here is M, L, H, Q, not declaration order; e.g. FOR_BITS[2]
   * is H.
   */
  private static final ErrorCorrectionLevel[] FOR_BITS =
      { M, L, H, Q };

  public int getBits() {
    return bits;
  }

}
