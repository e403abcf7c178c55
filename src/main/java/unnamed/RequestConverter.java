/*
 * Converts an input request into a ConvertedRequest and maps one output result to another.
 */
package unnamed;

public interface RequestConverter {
    ConvertedRequest convertInput(InputRequest input);

    OutputResult convertOutput(OutputResult output);
}
