/* Stand-in for the JokAr PermissionsDispatcher fork (not the real library): the annotations and the runtime checks that the committed *PermissionsDispatcher classes call. */
package org.jokar.permissiondispatcher.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
