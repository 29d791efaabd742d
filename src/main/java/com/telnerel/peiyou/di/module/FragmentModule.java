/*
 * Declares an empty Dagger module, so it contributes no bindings.
 */
package com.telnerel.peiyou.di.module;

import dagger.Module;

@Module
public class FragmentModule {
}
