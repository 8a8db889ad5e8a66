/*
 * Maps an InternalLens to a local file for its content. apply picks a resource descriptor based on
 * the lens's content and source, then asks the reader's resource resolver for it. It takes the
 * first result, passes it through DisposingMapper with the held Disposer, and converts the
 * resulting URI to a file. Lenses that match no descriptor kind yield EmptyResult.INSTANCE without
 * calling the resolver.
 */
package com.belrorix.camerakit.internal;

public final class LensSourceMapper implements Function {
    public final LensArchiveReader resolver;

    public final Disposer mapper;

    public LensSourceMapper(LensArchiveReader reader, Disposer disposer) {
        this.resolver = reader;
        this.mapper = disposer;
    }

    @Override
    public final Object apply(Object obj) {
        ResourceDescriptor descriptor;
        InternalLens internalLens = (InternalLens) obj;
        Checks.checkNotNullParameter(internalLens, "internalLens");
        LensContent content = internalLens.content();
        LensSource source = internalLens.source;
        // Inline content wins regardless of source. A local source comes next. Remote content is
        // checked only after both, so a local lens with remote content still gets a local
        // descriptor.
        if (content instanceof InlineLensContent) {
            descriptor = new InlineResourceDescriptor((InlineLensContent) content);
        } else {
            if (source instanceof LocalLensSource) {
                descriptor = new LocalResourceDescriptor(internalLens.id, internalLens.sourceInfo, (LocalLensSource) source, internalLens.options);
            } else {
                if (content instanceof RemoteLensContent) {
                    // Both lookups are keyed by the lens's own source. A missing map entry passes
                    // null for the primary or secondary entries rather than failing.
                    SourceInfo info = (SourceInfo) internalLens.sourceInfo.get(source);
                    SourceInfo currentInfo = (SourceInfo) internalLens.sourceInfo.get(internalLens.source);
                    descriptor = new RemoteResourceDescriptor(internalLens.id, (RemoteLensContent) content, source,
                            info == null ? null : info.primaryEntries,
                            currentInfo == null ? null : currentInfo.secondaryEntries, internalLens.options);
                } else {
                    descriptor = null;
                }
            }
        }
        if (descriptor == null) {
            return EmptyMaybeStream.INSTANCE;
        }
        ResourceResolver resourceResolver = this.resolver.resourceResolver;
        ResolveMode mode = ResolveMode.DEFAULT;
        // Every request uses DEFAULT mode and a true flag; only the descriptor varies between
        // lenses.
        return resourceResolver.resolve(new ResolveRequest(descriptor, mode, true))
                .firstResult()
                .flatMap(new DisposingMapper(this.mapper))
                .map(UriToFileFunction.INSTANCE);
    }
}
