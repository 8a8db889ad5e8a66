package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

// The default sound of lenses, given to a session until its disposer closes.
public interface AudioLenses extends LensesComponent.Audio {
}
