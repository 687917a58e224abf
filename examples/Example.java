/*
 * Evaluates the predicate in the first argument against a fixed nested person map, printing the
 * result or any error message.
 */
import com.belvevan.JPredicate;
import java.util.Map;

public class Example {
    public static void main(String[] args) {
        Map<String, Object> person = Map.of("name", "Alice", "age", 30, "address", Map.of("city", "Paris"));
        try {
            System.out.println(JPredicate.evaluate(args[0], person));
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
