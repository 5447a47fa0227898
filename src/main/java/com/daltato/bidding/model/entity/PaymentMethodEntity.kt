/*
 * Empty class with no fields or members, so it carries no data.
 */
package com.daltato.bidding.model.entity

class PaymentMethodEntity
