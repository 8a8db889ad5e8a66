package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.LegalProcessor;

/**
 * Function that maps {@link LegalProcessor.Input.Result} to a legal acceptance predicate (i.e. one
 * of {@link EmptyMaybe}, {@link Single#just(Object) Single.just(true)}, or
 * {@link Single#just(Object) Single.just(false)}).
 */
public final class LegalResultMapper implements Function {

  public static final LegalResultMapper INSTANCE = new LegalResultMapper();

  @Override
  public final Object apply(Object value) {
    LegalProcessor.Input.Result result = (LegalProcessor.Input.Result) value;
    if (result.equals(LegalProcessor.Input.Result.Missing.INSTANCE)) {
      return EmptyMaybe.EMPTY;
    } else if (result.equals(LegalProcessor.Input.Result.Accepted.INSTANCE)) {
      return Single.just(Boolean.TRUE);
    } else if (result.equals(LegalProcessor.Input.Result.Dismissed.INSTANCE)) {
      return Single.just(Boolean.FALSE);
    }
    throw new NoWhenBranchException();
  }
}
