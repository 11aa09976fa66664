/*
 * Member injector that fills ComponentsHolder's builders field. injectMembers pulls the map from
 * its provider on each call and hands it to injectBuilders. injectBuilders can also be called
 * directly with a ready map.
 */
package instat.ott.app;

import dagger.MembersInjector;

import instat.ott.base.dagger.ActivityComponentBuilder;

import java.util.Map;

import javax.inject.Provider;

public final class ComponentsHolder_MembersInjector implements MembersInjector<ComponentsHolder> {
  private final Provider<Map<Class<?>, Provider<ActivityComponentBuilder>>> buildersProvider;

  public ComponentsHolder_MembersInjector(
      Provider<Map<Class<?>, Provider<ActivityComponentBuilder>>> buildersProvider) {
    this.buildersProvider = buildersProvider;
  }

  public static MembersInjector<ComponentsHolder> create(
      Provider<Map<Class<?>, Provider<ActivityComponentBuilder>>> buildersProvider) {
    return new ComponentsHolder_MembersInjector(buildersProvider);
  }

  @Override
  public void injectMembers(ComponentsHolder instance) {
    injectBuilders(instance, buildersProvider.get());
  }

  public static void injectBuilders(ComponentsHolder instance,
      Map<Class<?>, Provider<ActivityComponentBuilder>> builders) {
    // This direct write needs builders to be visible within the package, so the field cannot be
    // private.
    instance.builders = builders;
  }
}
