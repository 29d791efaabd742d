package com.common.app;

/**
 * The component holds no bindings, so the builder only creates it.
 */
public final class DaggerAppComponent implements AppComponent {
  private DaggerAppComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return builder().build();
  }

  public static final class Builder {
    private Builder() {}

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }
  }
}
