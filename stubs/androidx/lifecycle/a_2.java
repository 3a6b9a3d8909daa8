package androidx.lifecycle;

import app.common.registry.ResourceRegistry;

/** Stand-in for the view model base class: owns the registry its store's clear closes. */
public abstract class a_2 {
    public final ResourceRegistry registry = new ResourceRegistry();
}
