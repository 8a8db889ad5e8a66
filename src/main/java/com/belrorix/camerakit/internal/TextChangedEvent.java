/*
 * Immutable event holding a changed text, its start and end, and two flags; it is printed, hashed
 * and compared field by field.
 */
package com.belrorix.camerakit.internal;

public final class TextChangedEvent extends ChangeEvent {

  public final String text;
  public final int start;
  public final int end;
  public final boolean done;
  public final boolean shouldNotify;

  public TextChangedEvent(String text, int start, int end, boolean done, boolean shouldNotify) {
    super();
    this.text = text;
    this.start = start;
    this.end = end;
    this.done = done;
    this.shouldNotify = shouldNotify;
  }

  @Override public final String toString() {
    // The shouldNotify value and the closing parenthesis are handed to ToStrings.finish, which
    // completes the text.
    return ToStrings.finish(new StringBuilder("TextChanged(text=").append(this.text).append(", start=").append(this.start)
        .append(", end=").append(this.end).append(", done=").append(this.done).append(", shouldNotify="),
        this.shouldNotify, ')');
  }

  @Override public final int hashCode() {
    int result;
    // Folds text, start, end and done in through HashHelper.mix with factor 31, then adds the
    // shouldNotify hash, so every field that equals compares affects the hash.
    result = this.text.hashCode() * 31;
    result = HashHelper.mix(this.start, result, 31);
    result = HashHelper.mix(this.done, HashHelper.mix(this.end, result, 31), 31);
    return Boolean.hashCode(this.shouldNotify) + result;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TextChangedEvent)) {
      return false;
    }
    TextChangedEvent that = (TextChangedEvent) other;
    // Only text goes through Checks.areEqual; the four remaining fields are primitives compared
    // directly, and the first difference returns false.
    if (!Checks.areEqual(this.text, that.text)) {
      return false;
    }
    if (this.start != that.start) {
      return false;
    }
    if (this.end != that.end) {
      return false;
    }
    if (this.done != that.done) {
      return false;
    }
    return this.shouldNotify == that.shouldNotify;
  }
}
