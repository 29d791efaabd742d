package com.common.app;

import dagger.Component;

/**
 * The app-wide graph that ApiComponent depends on. It exposes nothing yet: ApiComponent only needs
 * an instance of it to be built.
 */
@Component
public interface AppComponent {
}
