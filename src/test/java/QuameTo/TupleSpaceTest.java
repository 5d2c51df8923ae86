/*
 * Starts the tuple-space server inside the test JVM through its own main on port 10999, then
 * reaches it only through the registry stub, as a remote client would. Both tests share that one
 * server and its stored tuples, so a tuple added by one test stays in the space during the other.
 */
package QuameTo;

import static org.junit.Assert.*;

import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Sobe o servidor por TupleSpace.main e o usa pelo registro RMI, como um cliente.
 */
public class TupleSpaceTest {

    private static TupleSpaceInterface space;

    @BeforeClass
    public static void startServer() throws Exception {
        // This is set before main exports the object, so the stub returned by the lookup points at
        // localhost.
        System.setProperty("java.rmi.server.hostname", "localhost");
        TupleSpace.main(new String[]{"10999"});
        space = (TupleSpaceInterface) LocateRegistry.getRegistry("localhost", 10999).lookup("TupleSpace");
    }

    /**
     * Splits both strings on single spaces, so "String int" gives types [String, int]; no token
     * may contain a space.
     */
    private static TupleEntry tuple(String types, String values) {
        return new TupleEntry(new ArrayList<>(Arrays.asList(types.split(" "))),
                new ArrayList<>(Arrays.asList(values.split(" "))));
    }

    @Test
    public void readKeepsTupleAndTakeRemovesIt() throws Exception {
        space.addEntry(tuple("String int", "idade 30"));
        TupleEntry template = tuple("String int", "idade 30");
        assertEquals(Arrays.asList("idade", "30"), space.getMatches(template).getValues());
        assertNotNull(space.getMatches(template));
        assertEquals(Arrays.asList("idade", "30"), space.getMatchesAndRemove(template).getValues());
        // Null here relies on no other "idade 30" tuple being stored, and the other test adds
        // none.
        assertNull(space.getMatchesAndRemove(template));
    }

    @Test
    public void wildcardsMatchAndDifferencesDoNot() throws Exception {
        space.addEntry(tuple("String int int", "ponto 1 2"));
        // Each of these three templates differs from the stored tuple in one way: a value, a type,
        // or the length.
        assertNull(space.getMatches(tuple("String int int", "ponto 1 3")));
        assertNull(space.getMatches(tuple("String int String", "ponto 1 2")));
        assertNull(space.getMatches(tuple("String int", "ponto 1")));
        // Matches with ~ in the first type and the second value while the other positions equal
        // the stored tuple's.
        assertEquals(Arrays.asList("ponto", "1", "2"), space.getMatches(tuple("~ int int", "ponto ~ 2")).getValues());
    }
}
