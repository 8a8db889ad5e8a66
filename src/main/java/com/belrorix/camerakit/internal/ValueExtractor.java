package com.belrorix.camerakit.internal;

/**
 * Function that extracts values from a {@link ValueSingle}.
 */
public final class ValueExtractor implements Function {

  public static final ValueExtractor INSTANCE = new ValueExtractor();

  @Override
  public final Object apply(Object value) {
    ValueSingle singleValue = (ValueSingle) value;
    return singleValue.value();
  }
}
