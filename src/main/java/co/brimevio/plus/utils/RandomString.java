package co.brimevio.plus.utils;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;

import unnamed.FormFieldMapper;

/**
 * Generates random strings of a fixed length from a given set of symbols.
 */
@SuppressWarnings("SpellCheckingInspection")
public class RandomString {
  public static final String digits = "0123456789";
  public static final String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
  public static final String lower = upper.toLowerCase(Locale.ENGLISH);
  /**
   * Only the uppercase letters go through shuffle before merging with lowercase and digits.
   */
  public static final String alphanum = FormFieldMapper.merge(FormFieldMapper.shuffle(upper), lower, digits);

  public final Random random;

  public final char[] symbols;

  /**
   * Reused on every nextString call, so one instance must not be shared across threads without
   * locking.
   */
  public final char[] buf;

  public RandomString(int length, Random random, String symbols) {
    // Rejects zero or negative lengths, so nextString never returns an empty string.
    if (length < 1) throw new IllegalArgumentException();
    // At least two symbols are required so the output is not a single repeated character.
    if (symbols.length() < 2) throw new IllegalArgumentException();
    this.random = random;
    this.symbols = symbols.toCharArray();
    this.buf = new char[length];
  }

  /**
   * Create an alphanumeric string generator with the given
   * random number generator of the given length.
   */
  public RandomString(int length, Random random) {
    this(length, random, alphanum);
  }

  /**
   * Create an alphanumeric strings from a secure generator.
   */
  public RandomString(int length) {
    this(length, new SecureRandom());
  }

  /**
   * Create a generator of 21-character alphanumeric strings.
   */
  public RandomString() {
    this(21);
  }

  /**
   * Generate a random string.
   */
  public String nextString() {
    // Each position draws independently and uniformly from symbols; repeats are allowed.
    for (int idx = 0; idx < buf.length; ++idx)
      buf[idx] = symbols[random.nextInt(symbols.length)];
    return new String(buf);
  }
}
