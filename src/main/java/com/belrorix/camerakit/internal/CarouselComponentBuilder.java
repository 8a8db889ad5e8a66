package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class CarouselComponentBuilder implements ComponentBuilderSpec {
    public EventStream stream;
    public Dependencies dependencies;
    public CarouselModule carouselModule;
    public Scope scope;
    public Options options;
    public LensesComponent.Carousel.Configuration configuration;

    @Override
    public final ComponentBuilder setStream(EventStream stream) {
        this.stream = stream;
        return this;
    }

    @Override
    public final Object build() {
        ProvisionChecks.checkBuilderRequirement(EventStream.class, this.stream);
        ProvisionChecks.checkBuilderRequirement(EventStream.class, this.carouselModule);
        ProvisionChecks.checkBuilderRequirement(Scope.class, this.scope);
        ProvisionChecks.checkBuilderRequirement(OptionsInterface.class, this.options);
        ProvisionChecks.checkBuilderRequirement(LensesComponent.Carousel.Configuration.class, this.configuration);
        return new CarouselComponent(this.dependencies, this.stream, this.carouselModule, this.scope, this.options, this.configuration);
    }
}
