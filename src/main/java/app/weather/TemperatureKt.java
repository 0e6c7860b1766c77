/*
 * Converts a Celsius integer string to a rounded Fahrenheit value, and maps numeric weather codes
 * to small category numbers; both are stateless static helpers.
 */
package app.weather;

import kotlin.jvm.internal.Intrinsics;

public final class TemperatureKt {
  public static long toFahrenheit(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    long result;
    try {
      // Example: "20" gives 20*1.8+32 = 68.0, rounded to 68. A non-integer such as "21.5" or an
      // empty string makes parseInt throw, so the result is 0.
      result = Math.round(Integer.parseInt(value) * 1.8 + 32);
    } catch (Exception ex) {
      result = 0;
    }
    return result;
  }

  public static int classifyWeatherCode(int code) {
    int result;
    // Checks run in order, so explicit lists win over the ranges below them: 401 returns 61 before
    // the 400–457 range can give 6, and 509 returns 7 before 503–508 give 9. Unlisted codes return
    // 0.
    if ((code == 100) || (code == 150)) {
      result = 1;
    } else {
      boolean partlyCloudy = code == 101 || code == 102 || code == 103 || code == 153;
      if (partlyCloudy) {
        result = 2;
      } else if ((code == 104) || (code == 154)) {
        result = 3;
      } else if ((code == 300) || (code == 301) || (code == 306) || (code == 313) || (code == 315) || (code == 350) || (code == 399)) {
        result = 4;
      } else if ((code == 305) || (code == 309) || (code == 314)) {
        result = 40;
      } else if (code == 307 || code == 308 || code == 310 || code == 311 || code == 312 || code == 316 || code == 317 || code == 318 || code == 351) {
        result = 42;
      } else if ((code == 302) || (code == 303) || (code == 304)) {
        result = 5;
      } else if (code == 401 || code == 402 || code == 403 || code == 409 || code == 410) {
        result = 61;
      } else if ((400 <= code) && (code < 458)) {
        result = 6;
      } else if ((code == 500) || (code == 501) || (code == 509) || (code == 510) || (code == 514) || (code == 515)) {
        result = 7;
      } else if ((code == 502) || (code == 511) || (code == 512) || (code == 513)) {
        result = 8;
      } else if ((503 <= code) && (code < 509)) {
        result = 9;
      } else {
        result = 0;
      }
    }
    return result;
  }
}
