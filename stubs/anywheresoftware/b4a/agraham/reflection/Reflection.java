// Stand-in for the Reflection library (anywheresoftware.b4a.agraham.reflection), over java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws ReflectiveOperationException {
		return Class.forName(className).getField(field).get(null);
	}

	/** Calls Target's method that takes one argument of the named type. */
	public Object RunMethod2(String method, String arg, String argType) throws ReflectiveOperationException {
		// Looks the type up with Class.forName and passes arg as a String, so a primitive type
		// name such as int throws here. The library itself also accepts primitive type names.
		return Target.getClass().getMethod(method, Class.forName(argType)).invoke(Target, arg);
	}
}
