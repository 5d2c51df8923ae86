package QuameTo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Classe que mantém as informações de um item do espaço de tuplas.
 * Mantém os tipos e os valores; um tipo ou valor pode ser NULLCHAR (~),
 * representando qualquer tipo ou valor, caso contrário é um tipo ou
 * valor específico. A partir dos tipos é possível se formar
 * a signature, padrão para regex.
 */
public class TupleEntry implements Serializable{

    public static final String NULLCHAR = "~";
    private final String ANYTYPE = "[a-zA-Z0-9]+";
    private final String TYPESEP="_";
    private ArrayList<String> types;
    private ArrayList<String> values;
    /**
     * Both RMI ends must share this value to deserialize entries.
     */
    static final long serialVersionUID = 4077659493953897660L;

    public TupleEntry(ArrayList<String> types, ArrayList<String> values) {
        this.types = types;
        this.values = values;
    }

    public ArrayList<String> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<String> types) {
        this.types = types;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    /**
     * Joins the types with "_" and turns each "~" into a regex for any alphanumeric type, e.g.
     * ["int","~"] gives "int_[a-zA-Z0-9]+"; an empty type list gives "".
     */
    public String getSignature() {
        String signature = "";
        boolean first = true;
        for (String type : types) {
            if (!first) {
                signature = signature + TYPESEP;
            } else {
                first = false;
            }
            if (type.equals(NULLCHAR)) {
                signature = signature + ANYTYPE;
            } else {
                signature = signature + type;
            }
        }
        return signature;
    }

    /**
     * Only the argument's "~" values act as wildcards, so a.equals(b) can differ from b.equals(a),
     * and types are not compared. It overloads Object.equals, so collections do not call it.
     */
    public boolean equals(TupleEntry tuple) {
        if (this.values.size() != tuple.getValues().size()) {
            return false;
        }
        for (int i = 0; i < this.values.size(); i++) {
            if (!tuple.getValues().get(i).equals(NULLCHAR)) {
                if (!this.values.get(i).equals(tuple.getValues().get(i))) {
                    return false;
                }
            }
        }
        return true;
    }
    
    public String print(){
        String str = "Tupla " + hashCode() + "\n";
        // Loops over values, so types must be at least as long.
        for (int i = 0; i < this.values.size(); i++) {
            str = str + types.get(i) + " " + values.get(i) + "\n";
        }
        return str;
    }
}
