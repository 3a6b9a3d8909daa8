package s1;

/** Stand-in for a one-argument function. */
public interface l_2 {
    Object i(Object argument);
}
