/*
 * Collects the pieces a CarouselComponent needs and builds it from them. Only the stream has a
 * setter here; the other fields are public and are assigned directly. build checks them with
 * ProvisionChecks.requireSet before passing every field to the constructor.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class CarouselComponentBuilder implements ComponentBuilderSpec {
    public Observable2 stream;
    public CarouselSessionBuilder dependencies;
    public LensDownloadStatusProvider carouselModule;
    public LensIdMapper scope;
    public Observable2 options;
    public LensesComponent.Carousel.Configuration configuration;

    @Override
    public final ComponentBuilder setStream(EventStream stream) {
        this.stream = stream;
        return this;
    }

    @Override
    public final Object build() {
        ProvisionChecks.requireSet(EventStream.class, this.stream);
        ProvisionChecks.requireSet(EventStream.class, this.carouselModule);
        ProvisionChecks.requireSet(LensIdMapper.class, this.scope);
        ProvisionChecks.requireSet(Observable2.class, this.options);
        ProvisionChecks.requireSet(LensesComponent.Carousel.Configuration.class, this.configuration);
        // Arguments follow the constructor's order, with dependencies first and stream second.
        return new CarouselComponent(this.dependencies, this.stream, this.carouselModule, this.scope, this.options, this.configuration);
    }
}
