/*
 * Provider that, when called, passes its stored argument to the stored Consumer and returns
 * Kotlin's Unit.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class ConsumerTask extends kotlin.jvm.internal.Lambda implements Provider {
  public final byte mode;
  public final Consumer target;
  public final Object argument;

  public ConsumerTask(Consumer target, Object value, byte mode) {
    // Arity 0 for the Kotlin Lambda base, matching call taking no arguments.
    super(0);
    this.mode = mode;
    this.target = target;
    this.argument = value;
  }

  @Override
  public final Object call() {
    // Both branches do the same thing, so mode does not change the outcome.
    switch (mode) {
      case 0: {
        Object value = argument;
        Consumer consumer = target;
        consumer.accept(value);
        return kotlin.Unit.INSTANCE;
      }
      default: {
        Object value = argument;
        Consumer consumer = target;
        consumer.accept(value);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
