/*
 * Writes each log message as one tab-separated line: the current date formatted by
 * UtilsConstants.JSON_DATE, the level name, the logger's tag, then the message. Trace, debug, info
 * and warn lines go to standard output, and error and fatal lines go to standard error. All
 * overloads funnel into print, which drops null messages and any level scoring below the shared
 * static threshold. Changing that threshold through setLevel affects every instance at once,
 * including loggers already created.
 */
package it.solteto.commons.utils;

import it.solteto.commons.Logging;

import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static it.solteto.commons.utils.StdLogger.Level.DEBUG;
import static it.solteto.commons.utils.StdLogger.Level.ERROR;
import static it.solteto.commons.utils.StdLogger.Level.FATAL;
import static it.solteto.commons.utils.StdLogger.Level.INFO;
import static it.solteto.commons.utils.StdLogger.Level.TRACE;
import static it.solteto.commons.utils.StdLogger.Level.WARN;

/**
 * Default logger implementation
 *
 */
public final class StdLogger implements Logging {
  /**
   * Used by throwableBuilder so each stack frame ends with the platform line break.
   */
  @NotNull
  private static final String SEPARATOR = System.getProperty("line.separator");
  /**
   * Static minimum level shared by all loggers. The TRACE default lets every level through until
   * setLevel raises it.
   */
  @NotNull
  private static Level actualLevel = TRACE;

  /**
   * Third column of every line. It is never null, because both constructors turn a null input into
   * the text "null".
   */
  @NotNull
  private final String tag;

  private StdLogger(@Nullable String tag) {
    this.tag = Objects.requireNonNullElse(tag, "null");
  }

  /**
   * Uses the simple class name, so an anonymous class gives an empty tag.
   */
  private StdLogger(@Nullable Class<?> tag) {
    if (tag == null) {
      this.tag = "null";
    }
    else {
      this.tag = tag.getSimpleName();
    }
  }

  @NotNull
  public static StdLogger getLogger(@Nullable Class<?> name) {
    if (name != null) {
      return new StdLogger(name);
    }
    // The cast picks the String constructor, since a bare null would be ambiguous between the two.
    // That constructor gives the same "null" tag.
    return new StdLogger((String) null);
  }

  @NotNull
  public static StdLogger getLogger(@Nullable String name) {
    return new StdLogger(name);
  }

  /**
   * Takes effect immediately for every existing and future instance.
   */
  public static void setLevel(@NotNull Level level) {
    actualLevel = level;
  }

  @Override
  public void trace(@Nullable Object msg) {
    if (msg == null) {
      return;
    }
    print(TRACE, tag, msg.toString());
  }

  /**
   * The null check must come before concatenation, because a null Object would otherwise become
   * the text "null" and be logged.
   */
  @Override
  public void trace(@Nullable Object msg, @Nullable Throwable t) {
    if (msg == null) {
      return;
    }
    print(TRACE, tag, msg + throwableBuilder(t));
  }

  @Override
  public void trace(@Nullable String msg) {
    print(TRACE, tag, msg);
  }

  /**
   * No null check here: a null msg is concatenated as the text "null", so the line is still
   * printed.
   */
  @Override
  public void trace(@Nullable String msg, @Nullable Throwable t) {
    print(TRACE, tag, msg + throwableBuilder(t));
  }

  @Override
  public void debug(@Nullable Object msg) {
    if (msg == null) {
      return;
    }
    print(DEBUG, tag, msg.toString());
  }

  @Override
  public void debug(@Nullable Object msg, @Nullable Throwable t) {
    if (msg == null) {
      return;
    }
    print(DEBUG, tag, msg + throwableBuilder(t));
  }

  @Override
  public void debug(@Nullable String msg) {
    print(DEBUG, tag, msg);
  }

  @Override
  public void debug(@Nullable String msg, @Nullable Throwable t) {
    print(DEBUG, tag, msg + throwableBuilder(t));
  }

  @Override
  public void info(@Nullable Object msg) {
    if (msg == null) {
      return;
    }
    print(INFO, tag, msg.toString());
  }

  @Override
  public void info(@Nullable Object msg, @Nullable Throwable t) {
    if (msg == null) {
      return;
    }
    print(INFO, tag, msg + throwableBuilder(t));
  }

  @Override
  public void info(@Nullable String msg) {
    print(INFO, tag, msg);
  }

  @Override
  public void info(@Nullable String msg, @Nullable Throwable t) {
    print(INFO, tag, msg + throwableBuilder(t));
  }

  @Override
  public void warn(@Nullable Object msg) {
    if (msg == null) {
      return;
    }
    print(WARN, tag, msg.toString());
  }

  @Override
  public void warn(@Nullable Object msg, @Nullable Throwable t) {
    if (msg == null) {
      return;
    }
    print(WARN, tag, msg + throwableBuilder(t));
  }

  @Override
  public void warn(@Nullable String msg) {
    print(WARN, tag, msg);
  }

  @Override
  public void warn(@Nullable String msg, @Nullable Throwable t) {
    print(WARN, tag, msg + throwableBuilder(t));
  }

  @Override
  public void error(@Nullable Object msg) {
    if (msg == null) {
      return;
    }
    print(ERROR, tag, msg.toString());
  }

  @Override
  public void error(@Nullable Object msg, @Nullable Throwable t) {
    if (msg == null) {
      return;
    }
    print(ERROR, tag, msg + throwableBuilder(t));
  }

  @Override
  public void error(@Nullable String msg) {
    print(ERROR, tag, msg);
  }

  @Override
  public void error(@Nullable String msg, @Nullable Throwable t) {
    print(ERROR, tag, msg + throwableBuilder(t));
  }

  @Override
  public void fatal(@Nullable Object msg) {
    if (msg == null) {
      return;
    }
    print(FATAL, tag, msg.toString());
  }

  @Override
  public void fatal(@Nullable Object msg, @Nullable Throwable t) {
    if (msg == null) {
      return;
    }
    print(FATAL, tag, msg + throwableBuilder(t));
  }

  @Override
  public void fatal(@Nullable String msg) {
    print(FATAL, tag, msg);
  }

  @Override
  public void fatal(@Nullable String msg, @Nullable Throwable t) {
    print(FATAL, tag, msg + throwableBuilder(t));
  }


  /**
   * The tag is passed explicitly, though callers always pass this logger's own tag.
   */
  private void print(@NotNull Level level, @NotNull String tag, @Nullable String msg) {
    if (msg == null) {
      return;
    }
    String row = String.format("%s\t%s\t%s\t", UtilsConstants.JSON_DATE.format(new Date()), level.name(), tag);
    switch (level) {
      case TRACE:
      case DEBUG:
      case INFO:
      case WARN:
        // A level prints when its score is at least the threshold's. With the threshold at INFO
        // (2), WARN (3) prints because 2 <= 3, and DEBUG (1) is dropped because 2 <= 1 is false.
        if (actualLevel.score <= level.score) {
          System.out.println(row + msg);
        }
        break;
      case ERROR:
      case FATAL:
        if (actualLevel.score <= level.score) {
          System.err.println(row + msg);
        }
        break;
    }
  }

  /**
   * Only the stack frames are rendered; the throwable's class and message are not included.
   */
  @NotNull
  private String throwableBuilder(@Nullable Throwable throwable) {
    if (throwable == null) {
      return "";
    }
    StringBuilder ret = new StringBuilder();
    for (StackTraceElement element : throwable.getStackTrace()) {
      ret.append(element.toString());
      ret.append(SEPARATOR);
    }
    // The leading separator starts the trace on a new line after the message text. An empty stack
    // trace adds nothing, and the trailing separator plus println leave a blank line after the
    // trace.
    return (ret.length() == 0) ? "" : SEPARATOR + ret;
  }

  /**
   * The scores run in order from 0 to 5 and are compared against actualLevel's score in print.
   */
  public enum Level {
    TRACE(0), DEBUG(1), INFO(2), WARN(3), ERROR(4), FATAL(5);

    public final int score;

    Level(final int score) {
      this.score = score;
    }
  }
}
