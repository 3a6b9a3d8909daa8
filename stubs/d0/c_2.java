package d0;

/** Stand-in for the view model creation extras; the factory here needs none. */
public class c_2 {
}
