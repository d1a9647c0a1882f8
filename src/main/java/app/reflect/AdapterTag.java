package app.reflect;

// Marker interface implemented by the generated Gson type adapters.
public abstract interface AdapterTag {}
