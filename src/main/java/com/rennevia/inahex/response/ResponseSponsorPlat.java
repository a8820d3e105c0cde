/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package com.rennevia.inahex.response;

public class ResponseSponsorPlat{
}
